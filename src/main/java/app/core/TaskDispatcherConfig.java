/*
 * Holds the pieces a task dispatcher needs as fixed references: an executor, a transport, a retry
 * policy and start and finish listeners. It has no logic of its own.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDispatcherConfig {
   /**
    * The logger is named after ChannelImpl, not this class.
    */
   public static final Logger logger = Logger.getLogger(ChannelImpl.class.getName());
   public final Executor executor;
   public final ListenerHandle2 onFinishListener;
   public final ListenerHandle2 onStartListener;
   public final RetryPolicy2 retryPolicy;
   public final TransportHandle transport;

   public TaskDispatcherConfig(Executor executor, TransportHandle transport, RetryPolicy2 retryPolicy, ListenerHandle2 onStartListener, ListenerHandle2 onFinishListener) {
      this.executor = executor;
      this.transport = transport;
      this.retryPolicy = retryPolicy;
      this.onStartListener = onStartListener;
      this.onFinishListener = onFinishListener;
   }
}
