package app.dashboard;

/**
 * Index 0 starts a subscription purchase query and then queues index 1 on the UI thread. Index 1
 * sleeps for one second and changes no state.
 */
public final class PremiumCheckTask implements Runnable {
    public final q6.c_2 host;
    public final int index;

    public PremiumCheckTask(q6.c_2 host, int index) {
        this.host = host;
        this.index = index;
    }
    @Override
    public final void run() {
        switch (index) {
            case 0: {
                Object fragment = host.m;
                try {
                    l2.d_2 billingClient = ((HomeFragment) fragment).billingClient;
                    l2.a_2 billingRequestBuilder = new l2.a_2(2);
                    String skuType = "subs";
                    billingRequestBuilder.b = skuType;
                    // The query runs asynchronously and its result reaches the listener later. The
                    // index 1 task below is queued without waiting for that result.
                    billingClient.f(new androidx.emoji2.text.r_2(billingRequestBuilder), new l0.a_2(host, 2));
                } catch (Exception e) {
                    ((HomeFragment) fragment).isPremium = false;
                }
                ((HomeFragment) fragment).S().runOnUiThread(new PremiumCheckTask(host, 1));
                return;
            }
            default: {
                try {
                    // This sleep blocks whichever thread runs the task. Queued by runOnUiThread,
                    // that is the UI thread, which freezes for one second.
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                HomeFragment homeFragment = (HomeFragment) host.m;
                homeFragment.isPremium = homeFragment.isPremium; // self-assignment, has no effect
                return;
            }
        }
    }
}
