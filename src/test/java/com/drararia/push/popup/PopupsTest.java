/*
 * Robolectric tests for the push popups. They cover ConfirmPopup's text, buttons, back key and
 * dismissal, FullscreenShotsPopup's pager, dot placement and close on tap, and OverlayPopup's
 * showing state and animation style. confirm() builds a ConfirmPopup whose onDismissed and
 * callbacks append to calls, so tests can assert which callbacks ran and in what order.
 */
package com.drararia.push.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drararia.push.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();

    private ConfirmPopup confirm(String title, String message, boolean isCancelShow) {
        // An anonymous subclass so onDismissed is recorded in the same list as the ConfirmCallback
        // calls.
        ConfirmPopup popup = new ConfirmPopup(activity, title, message, isCancelShow) {
            @Override
            public void onDismissed() {
                calls.add("dismissed");
            }
        };
        popup.setCallback(new ConfirmPopup.ConfirmCallback() {
            @Override
            public void onCancel() {
                calls.add("cancel");
            }

            @Override
            public void onConfirm() {
                calls.add("confirm");
            }
        });
        return popup;
    }

    @Test
    public void confirmPopupShowsTextAndCallsBackOnEachButton() {
        ConfirmPopup popup = confirm("标题", "消息", true);
        popup.show();
        assertTrue(popup.isShowing());
        assertEquals("标题", popup.getTitleView().getText().toString());
        assertEquals("消息", popup.getMessageView().getText().toString());

        popup.getConfirmButton().performClick();
        assertFalse(popup.isShowing());
        popup.show();
        popup.getCancelButton().performClick();
        assertFalse(popup.isShowing());
        // For each button, onDismissed is recorded before that button's callback.
        assertEquals(Arrays.asList("dismissed", "confirm", "dismissed", "cancel"), calls);
    }

    @Test
    public void hiddenCancelAndEmptyTitleKeepTheLayout() {
        ConfirmPopup popup = confirm("", "消息", false);
        assertEquals(View.GONE, popup.getCancelButton().getVisibility());
        // An empty title falls back to the dialog_title string instead of showing blank.
        assertEquals(activity.getString(R.string.dialog_title), popup.getTitleView().getText().toString());
    }

    @Test
    public void backKeyCloses() {
        ConfirmPopup popup = confirm("标题", "消息", true);
        popup.show();
        // Runs the main-thread work left by show() before the key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        popup.contentView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(popup.isShowing());
        // Back dismisses without calling onCancel or onConfirm, so only dismissed is recorded.
        assertEquals(Arrays.asList("dismissed"), calls);
    }

    @Test
    public void windowClosedByItselfIsNotShown() {
        ConfirmPopup popup = confirm("标题", "消息", true);
        popup.show();
        assertTrue(popup.isShown());
        // Dismissing the PopupWindow itself, not through the popup, must still make isShown false.
        popup.popupWindow.dismiss();
        assertFalse(popup.isShown());
    }

    @Test
    public void fullscreenShotsPageAndCloseOnTap() {
        // Starts at index 1 of three image paths.
        FullscreenShotsPopup popup = new FullscreenShotsPopup(activity, 1, Arrays.asList("a.png", "b.png", "c.png"));
        popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) popup.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // The dots sit half an image below the screen's middle.
        View image = popup.findViewById(1002);
        RelativeLayout.LayoutParams dots = (RelativeLayout.LayoutParams) popup.findViewById(R.id.indicator).getLayoutParams();
        // For example, a 1920-pixel-tall screen and an 800-pixel image put the dots at 960 + 400 =
        // 1360.
        assertEquals(activity.getResources().getDisplayMetrics().heightPixels / 2 + image.getLayoutParams().height / 2, dots.topMargin);

        pager.setCurrentItem(2);
        // setCurrentItem fires onPageSelected, which ShotsPageChangeListener copies into
        // currentIndex.
        assertEquals(2, popup.currentIndex);

        image.performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void overlayReportsShowingUntilDismissed() {
        // A plain TextView is the content, so only OverlayPopup's own window handling is tested.
        OverlayPopup overlay = new OverlayPopup(activity) {
            @Override
            public View createView() {
                contentView = new TextView(context);
                return contentView;
            }
        };
        // Called here, before setAnimStyle and show.
        overlay.createView();
        overlay.setAnimStyle(R.style.popwin_anim_style);
        assertFalse(overlay.isShowing());
        overlay.show();
        assertTrue(overlay.isShowing());
        // The style id becomes the window animation in the popup's layout params.
        assertEquals(R.style.popwin_anim_style, overlay.layoutParams.windowAnimations);
        overlay.dismiss();
        assertFalse(overlay.isShowing());
    }
}
