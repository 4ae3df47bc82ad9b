// Stand-in for Volley's RequestQueue under its readable name: extends the hub p1.m_2, so a queue built here is the p1.m_2 that RequestQueueHolder drives.
package volley;

public class RequestQueue extends p1.m_2 {
   public RequestQueue(toolbox.HttpStack cache, core.BasicNetwork network) {
      super(cache, network);
   }
}
