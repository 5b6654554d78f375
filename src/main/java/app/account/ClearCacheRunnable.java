/*
 * The clear-cache row's action. It empties the in-memory cache, clears stored search history
 * through the fragment, deletes the installed HTTP response cache, then shows a toast if the
 * fragment still has an activity.
 */
package app.account;

import android.net.http.HttpResponseCache;
import android.support.v4.app.FragmentActivity;

final class ClearCacheRunnable implements Runnable {
    private SettingsFragment fragment;

    ClearCacheRunnable(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentActivity activity = this.fragment.getActivity();
        CacheManager.getInstance(this.fragment.getActivity()).cache.clear();
        this.fragment.clearSearchHistory();
        try {
            // getInstalled() returns null when no cache is installed, and delete() can throw.
            // Either failure is caught and logged, so the toast step still runs.
            HttpResponseCache.getInstalled().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity != null) {
            ToastUtil.show(this.fragment.parentActivity, this.fragment.getString(R.string.clear_cache_copy));
        }
    }
}
