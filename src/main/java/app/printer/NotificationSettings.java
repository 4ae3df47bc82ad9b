/*
 * Holds one on/off flag per printer notification category as a mutable value. Equality, hashing
 * and text form all cover the same five flags, so two instances with matching flags are
 * interchangeable as map keys.
 */
package app.printer;

/**
 * Represents the notification settings.
 */
public final class NotificationSettings {
    /**
     * Printer service error notification settings.
     */
    public boolean serviceError;
    /**
     * Printer fatal error notification settings.
     */
    public boolean fatalError;
    /**
     * Printer normal error notification settings.
     */
    public boolean normalError;
    /**
     * Printer warning notification settings.
     */
    public boolean warning;
    /**
     * Printer print completed notification settings.
     */
    public boolean printCompleted;

    public NotificationSettings(boolean serviceError, boolean fatalError, boolean normalError, boolean warning, boolean printCompleted) {
        this.serviceError = serviceError;
        this.fatalError = fatalError;
        this.normalError = normalError;
        this.warning = warning;
        this.printCompleted = printCompleted;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // A null argument or an object of any other class fails this check and so is unequal.
        if (!(o instanceof NotificationSettings)) return false;
        NotificationSettings other = (NotificationSettings) o;

        // All five flags must match; the first mismatch returns false.
        if (this.serviceError != other.serviceError) return false;
        if (this.fatalError != other.fatalError) return false;
        if (this.normalError != other.normalError) return false;
        if (this.warning != other.warning) return false;
        return this.printCompleted == other.printCompleted;
    }

    @Override
    public final int hashCode() {
        // Each flag adds 1 or 0 in base 31; for example, only serviceError and printCompleted set
        // gives 31^4 + 1 = 923522. Because the fields are mutable, changing a flag on an instance
        // held in a hash set or used as a map key breaks lookup.
        int result = this.serviceError ? 1 : 0;
        result = result * 31 + (this.fatalError ? 1 : 0);
        result = result * 31 + (this.normalError ? 1 : 0);
        result = result * 31 + (this.warning ? 1 : 0);
        result = result * 31 + (this.printCompleted ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // For example, all flags false gives "NotificationSettings(serviceError=false,
        // fatalError=false, normalError=false, warning=false, printCompleted=false)".
        return "NotificationSettings(serviceError=" + this.serviceError + ", fatalError=" + this.fatalError + ", normalError=" + this.normalError + ", warning=" + this.warning + ", printCompleted=" + this.printCompleted + ")";
    }
}
