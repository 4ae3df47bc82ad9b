package app.printer;

public final class SuccessCallback implements p1.o_2 {
    public final int type;
    public final PortalRepository repository;
    public final j6.a_2 onSucceed;

    public SuccessCallback(PortalRepository repository, j6.a_2 action, int type) {
        this.type = type;
        this.repository = repository;
        this.onSucceed = action;
    }

    /**
     * Both branches behave the same: the response body is ignored and onSucceed runs. Only the
     * fact that the request succeeded reaches the caller.
     */
    @Override // p1.o_2
    public void b(Object obj) {
        switch (this.type) {
            case 0:
                String str = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.onSucceed, "$onSucceed");
                this.onSucceed.b();
                return;
            default:
                String str2 = (String) obj;
                c6.l_2.k(this.repository, "this$0");
                c6.l_2.k(this.onSucceed, "$onSucceed");
                this.onSucceed.b();
                return;
        }
    }
}
