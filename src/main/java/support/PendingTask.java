/*
 * A single-method interface, so a lambda can supply the deferred work.
 */
package support;

/**
 * Work PortActivity keeps until it resumes from a notification.
 */
public interface PendingTask {
   void execute();
}
