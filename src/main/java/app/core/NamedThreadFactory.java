/*
 * Creates named threads in one of three modes fixed at construction. Mode 0 wraps each task and
 * gives every thread the same fixed name. Mode 1 numbers threads with a billing-library prefix,
 * and mode 2 builds plain threads named by a prefix plus a rising counter. The delegate and
 * nameOrCounter fields change type with the mode, and newThread casts them to match.
 */
package app.core;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory
{
    public final int mode;
    public final Object delegate;
    public final Serializable nameOrCounter;

    /**
     * Mode 2 keeps a counter starting at 1 and the name plus "-thread-"; every other mode keeps
     * the default factory and the bare name.
     */
    public NamedThreadFactory(String name, int mode)
    {
        this.mode = mode;
        switch (mode)
        {
            case 2:
                this.delegate = new AtomicInteger(1);
                this.nameOrCounter = name.concat("-thread-");
                break;
            default:
                this.delegate = Executors.defaultThreadFactory();
                this.nameOrCounter = name;
                break;
        }
    }

    public NamedThreadFactory(ThreadFactoryConfig factory)
    {
        // Always sets up mode 1, numbering threads from 1 through the shared counter.
        this.mode = 1;
        this.delegate = Executors.defaultThreadFactory();
        this.nameOrCounter = new AtomicInteger(1);
    }

    @Override
    public final Thread newThread(Runnable task)
    {
        int mode = this.mode;
        Serializable serializable = this.nameOrCounter;
        Object object = this.delegate;
        switch (mode)
        {
            case 0:
                RunnableWrapper wrapper = new RunnableWrapper(2, task);
                Thread thread = ((ThreadFactory) object).newThread(wrapper);
                thread.setName((String) serializable);
                return thread;
            case 1:
            {
                AtomicInteger counter = (AtomicInteger) serializable;
                Thread billingThread = ((ThreadFactory) object).newThread(task);
                billingThread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return billingThread;
            }
            default:
                int id = ((AtomicInteger) object).getAndIncrement();
                // The builder is presized to the id's digit count plus the prefix length.
                return new Thread(task, ExceptionFactory.appendInt(id, (String) serializable, new StringBuilder(String.valueOf(id).length() + ((String) serializable).length())));
        }
    }
}
