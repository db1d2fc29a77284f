/*
 * Maps the red-packet layout to its generated binding class and hands any other layout id or tag
 * to the parent merged mapper.
 */
package com.jallenia.sign_utils;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;
import unnamed.ActivityRedPacketBinding;

/** This module's mapper: binds the red-packet page, the module's one binding layout. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String TAG_RED_PACKET = "layout/activity_red_packet_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the layout id and the root view's tag must match; a view with any other tag falls
        // through to the parent mapper.
        if (layoutId == R.layout.activity_red_packet && TAG_RED_PACKET.equals(view.getTag())) {
            return new ActivityRedPacketBinding(component, view);
        }
        return super.getDataBinder(component, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // This is the reverse lookup from tag to layout id: "layout/activity_red_packet_0" gives
        // R.layout.activity_red_packet, and any other tag goes to the parent.
        return TAG_RED_PACKET.equals(tag) ? R.layout.activity_red_packet : super.getLayoutId(tag);
    }
}
