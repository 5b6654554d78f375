/*
 * Forwards each click to the CategoryListActivity given at construction by calling its
 * finishCurrentAndLaunchComingCategory method.
 */
package app.account;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    ButtonClickListener(CategoryListActivity activity) {
        this.thisRef = activity;
    }

    private CategoryListActivity thisRef;

    @Override
    public final void onClick(View v) {
        this.thisRef.finishCurrentAndLaunchComingCategory();
    }
}
