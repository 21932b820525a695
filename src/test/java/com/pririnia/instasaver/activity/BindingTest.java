/*
 * Robolectric tests of data binding. One opens the favourites screen and checks that each bound
 * field is the same object findViewById returns, including the fields of the included header's
 * nested binding. The other checks that DataBindingUtil.bind refuses a view with no layout tag,
 * and one tagged for a different layout, with the exact messages.
 */
package com.pririnia.instasaver.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.pririnia.tamilvideostatus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void boundScreenFieldsAreItsOnScreenViews() {
        FavoriteActvity activity = Robolectric.buildActivity(FavoriteActvity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The binding's root is the first child of the window's content frame, meaning
        // setContentView received the bound layout.
        assertSame(content.getChildAt(0), activity.binding.getRoot());
        assertSame(activity.findViewById(R.id.rv_list), activity.binding.rvList);
        assertSame(activity.findViewById(R.id.swiperefresh), activity.binding.swiperefresh);
        assertSame(activity.findViewById(R.id.banner_container), activity.binding.bannerContainer);
        // the included header is bound through its own binding
        assertSame(activity.findViewById(R.id.head), activity.binding.head.getRoot());
        assertSame(activity.findViewById(R.id.tv_head_name), activity.binding.head.tvHeadName);
        // no favourites yet: the screen's own code showed the empty text through the binding
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void viewWithoutLayoutTagIsRefused() {
        // The activity is built but not set up; it serves only as a Context for the untagged
        // FrameLayout.
        FrameLayout plain = new FrameLayout(Robolectric.buildActivity(FavoriteActvity.class).get());
        try {
            DataBindingUtil.bind(null, plain, R.layout.layout_header);
            fail("an untagged view was bound");
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        // Data binding tags roots as layout/<name>_0, so this tag names the drawer layout and not
        // the header layout the bind call asks for.
        plain.setTag("layout/layout_drawer_0");
        try {
            DataBindingUtil.bind(null, plain, R.layout.layout_header);
            fail("a view with another layout's tag was bound");
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for layout_header is invalid. Received: layout/layout_drawer_0", e.getMessage());
        }
    }
}
