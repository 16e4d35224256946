/*
 * Callback receiving the tapped view and the position of the chosen item.
 */
package io.rong.imkit.conversation.extension.component.customplugin;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
