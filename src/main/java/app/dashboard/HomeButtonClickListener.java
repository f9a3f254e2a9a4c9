/*
 * Click handler for HomeFragment's seven buttons. It picks a navigation task by button index and,
 * for the garage and speedometer buttons, also by the host's premium flag at the moment of the
 * click.
 */
package app.dashboard;

import android.view.View;
import android.widget.Toast;

/**
 * Maps a home button index (0–6, set in HomeFragment.onCreateView) to a FragmentNavigationTask index. Every
 * path goes through showAdThen, so the ad rules apply to all of them.
 */
public final class HomeButtonClickListener implements View.OnClickListener {
    public final HomeFragment host;
    public final int index;

    public HomeButtonClickListener(HomeFragment host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only in the two premium-dependent branches, which share one showAdThen call
        // after their if/else.
        FragmentNavigationTask task;
        switch(index) {
            case 0:
                host.showAdThen(new FragmentNavigationTask(host, 8));
                break;
            case 1:
                host.showAdThen(new FragmentNavigationTask(host, 5));
                break;
            case 2:
                host.showAdThen(new FragmentNavigationTask(host, 7));
                break;
            case 3:
                // isPremium is read at click time, so a value set later by the billing check
                // applies to later clicks. Premium users get the car list (task 0), and others get
                // the subscription screen (task 1). The toast appears before showAdThen, so it
                // shows even when an ad follows.
                if (host.isPremium) {
                    Toast.makeText(host.requireActivity(), "Premium User",Toast.LENGTH_SHORT).show();
                    task= new FragmentNavigationTask(host, 0);
                }else {
                    Toast.makeText(host.requireActivity(), "Not premium User",Toast.LENGTH_SHORT).show();
                    task= new FragmentNavigationTask(host, 1);
                }
                host.showAdThen(task);
                break;
            case 4:
                host.showAdThen(new FragmentNavigationTask(host, 2));
                break;
            case 5:
                host.showAdThen(new FragmentNavigationTask(host, 6));
                break;
            // Index 6, and any index not listed above, lands here. Premium users get the speed
            // limit screen (task 3), and others get the subscription screen (task 4).
            default:
                if (host.isPremium) {
                    Toast.makeText(host.requireActivity(), "Premium User",Toast.LENGTH_SHORT).show();
                    task= new FragmentNavigationTask(host, 3);
                }else {
                    Toast.makeText(host.requireActivity(), "Not premium User",Toast.LENGTH_SHORT).show();
                    task= new FragmentNavigationTask(host, 4);
                }
                host.showAdThen(task);
                break;
        }
    }
}
