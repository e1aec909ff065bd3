/*
 * Hosts each sample fragment in a fresh activity and checks what it shows and what its listeners
 * report. Images are real PNG files written to a temporary folder, and one test also serves an
 * image from a loopback HTTP server. Image loading finishes off the main thread, so loaded()
 * alternates real sleeps with main-looper idling until a bitmap lands. laidOut() gives views a 480
 * by 800 size, so adapters create their cells and custom views can draw. Every listener appends to
 * one shared events list, and each test asserts the order of that list.
 */
package com.elvoro.view.lib.fragment.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.elvoro.view.lib.DrawableIds;
import com.elvoro.view.lib.ViewIds;
import com.elvoro.view.lib.fragment.FragmentHostTest;
import com.elvoro.view.lib.image2.ImageItem;

import java.awt.image.BufferedImage;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPath;

@RunWith(RobolectricTestRunner.class)
public class SampleFragmentsTest {

    /**
     * The rule makes a new folder for each test and deletes it afterwards, so image files never
     * outlive a test.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Rebuilt before every test, so no fragment from an earlier test is still attached.
     */
    FragmentActivity host;
    final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    File image() throws Exception {
        // The nanoTime suffix keeps the names distinct, since newFile throws if the file already
        // exists.
        File file = tmp.newFile("img" + System.nanoTime() + ".png");
        // The pixel content is never checked; the file only has to decode as a 40 by 30 PNG.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Lets the loader's threads work while the main looper runs, up to about 10 s. */
    static boolean loaded(ImageView view) throws InterruptedException {
        // Each round sleeps in real time so the loader threads make progress, then advances the
        // main looper so results they posted are applied. A placeholder or null drawable counts as
        // not loaded.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Returns false rather than failing, so the caller's assertTrue points at the view that
        // never got its bitmap.
        return view.getDrawable() instanceof BitmapDrawable;
    }

    static View laidOut(View view) {
        // Exact specs force this size whatever the layout asks for. Without layout, grids and
        // lists have no children, and getChildAt returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        return view;
    }

    AdapterView.OnItemLongClickListener longPress(final String name) {
        return new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                events.add(name + " " + position);
                // Returning true marks the long press as consumed.
                return true;
            }
        };
    }

    void tapAndPress(GridView grid, int position) {
        // Cells are taken by child index, which matches adapter position only while every cell is
        // on screen, as with these short lists.
        View cell = grid.getChildAt(position);
        // The position is also passed as the item id; the listeners here record only the position.
        grid.performItemClick(cell, position, position);
        // The long-click listener that the fragment set on the grid is called directly, and it
        // forwards to the fragment's own listener.
        grid.getOnItemLongClickListener().onItemLongClick(grid, cell, position, position);
    }

    @Test
    public void gridsShowThumbnailsAndReportTapsAndLongPresses() throws Exception {
        ArrayList<ImageItem> items = new ArrayList<ImageItem>(Arrays.asList(new ImageItem(image()), new ImageItem(image())));
        // The first argument sets the column count, checked below as 2.
        GridFragment grid = GridFragment.newInstance(2, items);
        grid.setItemClickListener(new ItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("tap " + position);
            }
        });
        final AdapterView.OnItemLongClickListener gridLong = longPress("long");
        // Adapts the shared recording listener to the fragment's own interface.
        grid.setItemLongClickListener(new ItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> p, View v, int position, long id) {
                return gridLong.onItemLongClick(p, v, position, id);
            }
        });
        FragmentHostTest.show(host, android.R.id.content, grid);
        GridView gridView = (GridView) laidOut(grid.getView().findViewById(ViewIds.fragGrid));
        assertEquals(2, gridView.getNumColumns());
        // The second cell's thumbnail must finish loading from its file.
        assertTrue(loaded((ImageView) gridView.getChildAt(1).findViewById(ViewIds.adapterImg)));
        tapAndPress(gridView, 1);

        DoubleGridFragment both = DoubleGridFragment.newInstance(items,
                new ArrayList<ImageItem>(Arrays.asList(new ImageItem(image()), new ImageItem(image()))), 2);
        both.setLeftItemClickListener(new LeftItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("left " + position);
            }
        });
        both.setRightItemClickListener(new RightItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                events.add("right " + position);
            }
        });
        final AdapterView.OnItemLongClickListener leftLong = longPress("leftLong");
        final AdapterView.OnItemLongClickListener rightLong = longPress("rightLong");
        both.setLeftItemLongClickListener(new LeftItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> p, View v, int position, long id) {
                return leftLong.onItemLongClick(p, v, position, id);
            }
        });
        both.setRightItemLongClickListener(new RightItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> p, View v, int position, long id) {
                return rightLong.onItemLongClick(p, v, position, id);
            }
        });
        FragmentHostTest.show(host, android.R.id.content, both);
        GridView left = (GridView) laidOut(both.getView().findViewById(ViewIds.fragGridLeft));
        GridView right = (GridView) laidOut(both.getView().findViewById(ViewIds.fragGridRight));
        assertTrue(loaded((ImageView) right.getChildAt(1).findViewById(ViewIds.adapterImg)));
        assertEquals(2, left.getNumColumns());
        tapAndPress(left, 0);
        tapAndPress(right, 1);
        // Grid events come first, then the left grid's, then the right's; each tap is followed by
        // its long press at the same position.
        assertEquals("[tap 1, long 1, left 0, leftLong 0, right 1, rightLong 1]", events.toString());
        // Lists and columns handed in after the view exists show at refresh().
        items.add(new ImageItem(image()));
        items.add(new ImageItem(image()));
        // Four left items, one right item and four columns are handed in after the view exists.
        both.setItems(items, new ArrayList<ImageItem>(Arrays.asList(new ImageItem(image()))), 4);
        both.refresh();
        // Layout runs again so both grids rebuild their cells for the new counts.
        laidOut(left);
        laidOut(right);
        assertEquals(4, left.getChildCount());
        assertEquals(4, left.getNumColumns());
        assertEquals(1, right.getChildCount());
    }

    @Test
    public void imageActionShowsItsImagesAndReportsEachButtonWithItsCode() throws Exception {
        ArrayList<String> thumbs = new ArrayList<String>(Arrays.asList(image().getPath(), image().getPath()));
        // The last image comes from a web address.
        final byte[] png = Files.readAllBytes(image().toPath());
        // Port 0 lets the system choose a free port on the loopback address, and that port is read
        // back below to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/last.png", ex -> {
            ex.sendResponseHeaders(200, png.length);
            ex.getResponseBody().write(png);
            // Closing the exchange ends the response, so the client receives the whole body.
            ex.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/last.png";
        // Only two thumbnail paths are passed, which is why the third thumbnail slot is expected
        // to be hidden below.
        ImageActionFragment fragment = ImageActionFragment.newInstance(image().getPath(), url, thumbs, null,
                DrawableIds.color_gray, DrawableIds.color_blue, DrawableIds.color_orange, DrawableIds.btn_location);
        fragment.setListener(new OnImageActionListener() {
            public void onImageAction(int position, View view) {
                events.add(String.valueOf(position));
            }
        });
        View root = laidOut(FragmentHostTest.show(host, android.R.id.content, fragment).getView());
        assertTrue(loaded((ImageView) root.findViewById(ViewIds.imgback)));
        assertTrue(loaded((ImageView) root.findViewById(ViewIds.imgTwo)));
        assertTrue(loaded((ImageView) root.findViewById(ViewIds.imgLast)));
        // The server is stopped only after every image has loaded, since the last image comes from
        // it.
        server.stop(0);
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.imgLast).getVisibility());
        assertEquals(View.GONE, root.findViewById(ViewIds.imgThr).getVisibility());
        // The centre image only needs some drawable, not a loaded bitmap.
        assertTrue(((ImageView) root.findViewById(ViewIds.imgCenter)).getDrawable() != null);
        int[] ids = {ViewIds.imgback, ViewIds.imgLeft, ViewIds.imgCenter, ViewIds.imgRight, ViewIds.imgLast,
                ViewIds.imgOne, ViewIds.imgTwo, ViewIds.imgThr, ViewIds.imgFou, ViewIds.imgFiv, ViewIds.imgSix};
        // performClick runs a view's click listener even when the view is hidden, so the hidden
        // third slot still reports its code.
        for (int id : ids) root.findViewById(id).performClick();
        // The five main images report 0 through 4, and the six thumbnail slots report 11 through
        // 16.
        assertEquals("[0, 1, 2, 3, 4, 11, 12, 13, 14, 15, 16]", events.toString());
    }

    @Test
    public void imageCropLoadsTheImageDrawsTheOutlineAndReportsATap() throws Exception {
        CropInfo crop = new CropInfo();
        crop.setCropX(10);
        crop.setCropY(20);
        crop.setCropWidth(100);
        crop.setCropHeight(50);
        // The crop box starts at x 10, y 20 and is 100 wide and 50 high.
        ImageCropFragment fragment = ImageCropFragment.newInstance(false, new ImageItem(image()), crop);
        fragment.setClickListener(new MenuClickListener() {
            public void onMenuClick(int index, View v) {
                events.add("tap " + index);
            }
        });
        View root = FragmentHostTest.show(host, android.R.id.content, fragment).getView();
        ImageView image = (ImageView) root.findViewById(ViewIds.fragImg);
        ViewAnimator animator = (ViewAnimator) root.findViewById(ViewIds.fragAnimator);
        assertTrue(loaded(image));
        // Handing in a new item and refreshing starts a new load, and meanwhile the animator shows
        // its second child.
        fragment.setItem(true, new ImageItem(image()));
        fragment.refresh();
        assertEquals(1, animator.getDisplayedChild());
        // Clearing the drawable makes loaded() wait for the new bitmap instead of passing on the
        // old one.
        image.setImageDrawable(null);
        assertTrue(loaded(image));
        // Once the new image is in, the animator is back on its first child.
        assertEquals(0, animator.getDisplayedChild());

        ImageCropView cropView = (ImageCropView) root.findViewById(ViewIds.cropView);
        assertEquals(View.VISIBLE, cropView.getVisibility());
        // Drawing to a bitmap-backed canvas lets Robolectric record the paths drawn on it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        laidOut(cropView).draw(canvas);
        StringBuilder corners = new StringBuilder();
        for (ShadowPath.Point p : shadowOf(shadowOf(canvas).getDrawnPath(0)).getPoints()) {
            corners.append((int) p.getX()).append(",").append((int) p.getY()).append(' ');
        }
        // The outline runs from (10, 20) to (10 + 100, 20 + 50) = (110, 70), walked clockwise and
        // closed back at its start.
        assertEquals("10,20 110,20 110,70 10,70 10,20 ", corners.toString());
        image.performClick();
        // A tap on the image reports menu index 0.
        assertEquals("[tap 0]", events.toString());
    }

    @Test
    public void topMenuShowsTitleOrSpinnerAndReportsEachTapWithItsIndex() {
        ArrayList<Integer> icons = new ArrayList<Integer>(Arrays.asList(DrawableIds.color_blue, DrawableIds.color_gray, DrawableIds.color_orange));
        ArrayList<String> labels = new ArrayList<String>(Arrays.asList("A", "B", "C"));
        // The true form shows a title and a home icon and hides the spinner.
        MenuFragment titled = MenuFragment.newInstance(true, DrawableIds.btn_location, "Title", icons, labels);
        titled.setListener(new MenuClickListener() {
            public void onMenuClick(int index, View v) {
                events.add(String.valueOf(index));
            }
        });
        // The false form takes a list of spinner entries instead of a title and hides the title,
        // back and icon views.
        MenuFragment spun = MenuFragment.newInstance(false, 0, new ArrayList<String>(Arrays.asList("x", "y")), icons, labels);
        spun.setSpinnerListener(new SpinnerItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                events.add("spinner " + position);
            }
        });
        View top = FragmentHostTest.show(host, android.R.id.content, titled).getView();
        assertEquals("Title", ((TextView) top.findViewById(ViewIds.textTitle)).getText().toString());
        // The second label lands on the second text view.
        assertEquals("B", ((TextView) top.findViewById(ViewIds.textTwo)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(ViewIds.btnHomeIcon).getVisibility());
        assertEquals(View.GONE, top.findViewById(ViewIds.spinnerTitle).getVisibility());
        int[] ids = {ViewIds.relOne, ViewIds.btnTwo, ViewIds.textThr, ViewIds.btnHomeBack, ViewIds.btnHomeIcon, ViewIds.linHome};
        // The first three controls report their own index, while back, the home icon and the home
        // area all report 3.
        for (int id : ids) top.findViewById(id).performClick();

        View other = FragmentHostTest.show(host, android.R.id.content, spun).getView();
        Spinner spinner = (Spinner) other.findViewById(ViewIds.spinnerTitle);
        assertEquals(View.GONE, other.findViewById(ViewIds.textTitle).getVisibility());
        assertEquals(View.GONE, other.findViewById(ViewIds.btnHomeBack).getVisibility());
        assertEquals(View.GONE, other.findViewById(ViewIds.btnHomeIcon).getVisibility());
        assertEquals(2, spinner.getCount());
        // The selection callback is posted, so the looper is idled before checking.
        spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the first six entries and the last one are checked, so any entry the spinner
        // reports when first shown stays unchecked.
        assertEquals("[0, 1, 2, 3, 3, 3]", events.subList(0, 6).toString());
        assertEquals("spinner 1", events.get(events.size() - 1));
    }

    @Test
    public void fiveRowMenuReportsEachRowWithItsIndex() {
        MenuListFragment menu = MenuListFragment.newInstance(
                new ArrayList<Integer>(Arrays.asList(DrawableIds.color_blue, DrawableIds.color_gray, DrawableIds.color_orange,
                        DrawableIds.color_blue, DrawableIds.color_gray)),
                new ArrayList<String>(Arrays.asList("A", "B", "C", "D", "E")));
        menu.setListener(new OnItemActionListener() {
            public void onItemAction(int position, View view) {
                events.add(String.valueOf(position));
            }
        });
        View root = FragmentHostTest.show(host, android.R.id.content, menu).getView();
        // The fifth row is filled and shown, so all five labels are in use.
        assertEquals("E", ((TextView) root.findViewById(ViewIds.textFiv)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(ViewIds.relFiv).getVisibility());
        int[][] rows = {{ViewIds.relOne, ViewIds.btnOne, ViewIds.textOne}, {ViewIds.relTwo, ViewIds.btnTwo, ViewIds.textTwo},
                {ViewIds.relThr, ViewIds.btnThr, ViewIds.textThr}, {ViewIds.relFou, ViewIds.btnFou, ViewIds.textFou},
                {ViewIds.relFiv, ViewIds.btnFiv, ViewIds.textFiv}};
        // Each row's area, button and label report the same zero-based row index.
        for (int[] row : rows) for (int id : row) root.findViewById(id).performClick();
        assertEquals("[0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4]", events.toString());
    }
}
