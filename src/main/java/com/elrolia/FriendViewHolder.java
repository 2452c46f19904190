/*
 * Holds one friend row's widgets together with its friend id, row index, selection flag and Friend
 * object in public fields; it has no behaviour of its own.
 */
package com.elrolia;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrolia.tracking.Friend;

public final class FriendViewHolder {
    public ImageButton menuButton;
    public ImageView mapImageView;
    public TextView nameView;
    public String friendId;
    public TextView timeView;
    public TextView speedHeadingView;
    public TextView addressView;
    public boolean selected;
    public int rowIndex;
    public Friend friend;
}
