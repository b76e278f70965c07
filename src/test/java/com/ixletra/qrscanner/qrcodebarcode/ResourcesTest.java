/*
 * Checks under Robolectric that the layouts, menus, drawables and dialog style the app refers to
 * resolve at runtime. The first test walks the INFLATED table. It inflates each row's layout with
 * a themed context and, for every id and type pair after it, asserts that the view is found and is
 * an instance of that class, labelling each failure as layout/id. It then checks two details: a
 * gradient background and the starting flash label. The second test inflates two menus into a
 * PopupMenu, requires each listed drawable to load with a positive width, and builds a dialog with
 * the sheet style around the exit layout.
 */
package com.ixletra.qrscanner.qrcodebarcode;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.material.tabs.TabLayout;
import com.ixletra.qrscanner.qrcodebarcode.bottomtab.SpaceNavigationView;
import com.ixletra.qrscanner.qrcodebarcode.nativetemplates.TemplateView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource the code names is there: layouts inflate and hold their views, menus their items. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    /**
     * Short aliases keep the rows of INFLATED readable. A view passes if it is an instance of the
     * class, so subclasses also pass: an EditText satisfies TV, and V accepts any view.
     */
    private static final Class<?> ET = EditText.class, TV = TextView.class, IV = ImageView.class,
            V = View.class, RV = RecyclerView.class, SW = SwitchCompat.class;

    /**
     * The native-ad banner row is kept on its own so adSmall can copy it. The same ids and types
     * must hold in both ad layouts.
     */
    private static final Object[] AD = {R.layout.ad_admob_native_banner, R.id.ad_media, MediaView.class, R.id.ad_headline, TV,
        R.id.ad_body, TV, R.id.ad_call_to_action, TV, R.id.ad_price, TV, R.id.ad_store, TV, R.id.ad_advertiser, TV,
        R.id.ad_app_icon, IV, R.id.ad_stars, RatingBar.class};

    /** Every layout: the layout, then pairs of view id and the type the code wants. */
    private static final Object[][] INFLATED = {
        {R.layout.activity_generator, R.id.toolbar, Toolbar.class, R.id.fl_content, ViewGroup.class},
        {R.layout.text_generator, R.id.edt_value, ET},
        {R.layout.website_generator, R.id.edt_website, ET, R.id.tvChooseHttp, TV, R.id.tvChooseHttps, TV},
        {R.layout.contact_generator, R.id.edtFullName, ET, R.id.edtOrg, ET, R.id.edtAddress, ET,
            R.id.edtPhone, ET, R.id.edtEmail, ET, R.id.edtNote, ET},
        {R.layout.clipboard_generator, R.id.edt_clipboard, ET},
        {R.layout.email_generator, R.id.edtEmail, ET, R.id.edtSubject, ET, R.id.edtBody, ET},
        {R.layout.event_generator, R.id.edtEventName, ET, R.id.edtLocation, ET, R.id.edtDescription, ET,
            R.id.rlStartTime, V, R.id.rlEndTime, V, R.id.tvStart, TV, R.id.tvEnd, TV, R.id.swAllDay, SW},
        {R.layout.phone_generator, R.id.edtPhone, ET},
        {R.layout.geo_generator, R.id.edtLat, ET, R.id.edtLon, ET},
        {R.layout.sms_generator, R.id.edtPhone, ET, R.id.edtMsg, ET},
        {R.layout.wifi_generator, R.id.edtSSIS, ET, R.id.edtPassword, ET, R.id.swHidden, SW, R.id.spSecurity, Spinner.class},
        {R.layout.activity_about, R.id.row_rate, V, R.id.row_share, V, R.id.row_policy, V, R.id.row_more, V},
        {R.layout.fragment_scan, R.id.iv_about, IV, R.id.zxing_barcode_scanner, DecoratedBarcodeView.class,
            R.id.zxing_viewfinder_view, V, R.id.seekBar, SeekBar.class, R.id.llFlash, LinearLayout.class,
            R.id.llGallery, LinearLayout.class, R.id.tvFlash, TV, R.id.tv_counter, TV},
        {R.layout.fragment_create, R.id.iv_about, IV, R.id.tv_counter, TV, R.id.recyclerView, RV},
        {R.layout.fragment_history, R.id.iv_about, IV, R.id.pager, ViewPager2.class, R.id.tabs, TabLayout.class},
        {R.layout.fragment_item, R.id.rvItems, RV, R.id.tvNoItems, TV},
        {R.layout.card_layout, R.id.tvName, TV, R.id.ivIcon, IV},
        {R.layout.item_action_layout, R.id.fr_container, FrameLayout.class, R.id.ivIcon, IV, R.id.tvName, TV},
        {R.layout.item_layout, R.id.tvName, TV, R.id.tvContent, TV, R.id.ivIcon, IV},
        {R.layout.bottom_sheet_exit, R.id.tvCancel, TV, R.id.tvExit, TV},
        {R.layout.activity_main, R.id.space, SpaceNavigationView.class, R.id.view_pager, ViewPager2.class,
            R.id.fl_admob_holder, FrameLayout.class},
        {R.layout.activity_result, R.id.toolbar, Toolbar.class, R.id.qr_image, IV, R.id.tvType, TV, R.id.tvDateTime, TV,
            R.id.tvContent, TV, R.id.action_1, V, R.id.action_2, V, R.id.recyclerViewAction, RV, R.id.my_template, TemplateView.class},
        AD, adSmall(),
    };

    /**
     * AD is declared above INFLATED, so it is already set when INFLATED's initializer calls this
     * method. Declaring it below would leave AD null here.
     */
    private static Object[] adSmall() {
        // The clone is shallow, which is enough because only slot 0 is replaced. Replacing it in
        // the copy leaves AD's own row untouched.
        Object[] row = AD.clone();
        row[0] = R.layout.ad_admob_native_small;
        return row;
    }

    /**
     * Layouts resolve theme attributes against this context, so it carries the app's theme rather
     * than the bare application's.
     */
    private final Context ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void layoutsInflateWithTheirViews() {
        for (Object[] row : INFLATED) {
            // A throwaway FrameLayout parent lets the root get layout params from that parent, and
            // passing false leaves it unattached.
            View root = LayoutInflater.from(ctx).inflate((Integer) row[0], new FrameLayout(ctx), false);
            // Pairs start at index 1 and step by two: row[i] is an id and row[i + 1] its expected
            // class. Every row must therefore have an odd length.
            for (int i = 1; i < row.length; i += 2) {
                View v = root.findViewById((Integer) row[i]);
                // Resource entry names build a label such as activity_generator/toolbar, so a
                // failing assertion names the exact layout and view.
                String what = ctx.getResources().getResourceEntryName((Integer) row[0]) + "/"
                        + ctx.getResources().getResourceEntryName((Integer) row[i]);
                assertNotNull(what, v);
                assertTrue(what + " is " + v.getClass(), ((Class<?>) row[i + 1]).isInstance(v));
            }
        }
        // A null parent is enough here, since only the container's background drawable is under
        // test.
        View action = LayoutInflater.from(ctx).inflate(R.layout.item_action_layout, null);
        assertTrue(action.findViewById(R.id.fr_container).getBackground() instanceof GradientDrawable);
        TextView flash = LayoutInflater.from(ctx).inflate(R.layout.fragment_scan, null).findViewById(R.id.tvFlash);
        // On inflation the flash label must already read the flash-off string exactly.
        assertEquals(ctx.getString(R.string.flash_off), flash.getText().toString());
    }

    @Test
    public void menusDrawablesAndStyles() {
        // Each pair is a menu resource and one item id that must be found in it.
        int[][] menus = {{R.menu.main_menu, R.id.action_rate}, {R.menu.generator_menu, R.id.action_done}};
        for (int[] m : menus) {
            // A PopupMenu anchored to a bare view supplies a menu and inflater without an
            // activity.
            PopupMenu popup = new PopupMenu(ctx, new View(ctx));
            popup.inflate(m[0]);
            assertNotNull(popup.getMenu().findItem(m[1]));
        }
        int[] drawables = {R.drawable.home, R.drawable.recent, R.drawable.ic_baseline_share_24,
            R.drawable.ic_baseline_copy_all_24, R.drawable.ic_baseline_map_24, R.drawable.ic_baseline_directions_24,
            R.drawable.ic_add_event_24, R.drawable.ic_baseline_email_24, R.drawable.ic_contact_add_24,
            R.drawable.ic_baseline_call_24, R.drawable.ic_baseline_sms_24, R.drawable.ic_baseline_search_24,
            R.drawable.ic_baseline_open_in_browser_24, R.drawable.ic_baseline_pass_copy_24};
        for (int d : drawables) {
            // getDrawable throws on an unknown id, and a positive intrinsic width shows that the
            // drawable actually loaded.
            assertTrue(ctx.getDrawable(d).getIntrinsicWidth() > 0);
        }
        // Creating the dialog with this style and setting the exit layout as its content proves
        // that the style id exists and the layout inflates under it. The dialog is never shown.
        new android.app.Dialog(ctx, R.style.MaterialDialogSheet)
                .setContentView(LayoutInflater.from(ctx).inflate(R.layout.bottom_sheet_exit, null));
    }
}
