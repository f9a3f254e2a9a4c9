/*
 * A process-wide executor of at most two threads made by PoolThreadFactory, fed by an unbounded
 * queue so extra tasks wait rather than being rejected.
 */
package api.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.PoolThreadFactory;

public abstract class BackgroundExecutors {
    public static final ExecutorService executor;

    static {
        final PoolThreadFactory threadFactory = new PoolThreadFactory();
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Even core threads exit after sixty idle seconds, so the pool can shrink to zero threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
