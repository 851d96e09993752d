/*
 * Runs the rules behind the file screens against real files in a temporary folder: FileSorter
 * ordering, FileSetController selection over a FolderLoader's list, WdDevice picking a share
 * folder from a file type, and FileListLoader paging. Loaders answer asynchronously, so each
 * startLoad is followed by await, which idles the Robolectric main looper until the loader is no
 * longer busy. Files made by one test stay in the folder for that test, so later loads in the same
 * test see them.
 */
package com.jd.battery.file;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.jd.battery.dev.wifi.WdDevice;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the file screens rest on: sorting, selection, type folders and paging. */
@RunWith(RobolectricTestRunner.class)
public class FileRulesTest {

    /**
     * Fixed base modification time in ms; each test offsets it so the newest-first order is known
     * in advance.
     */
    static final long T0 = 1700000000000L;

    /**
     * A fresh root per test keeps FolderLoader's count to the entries that test made itself.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * A name ending in "/" makes a directory, any other a one-byte file; java.io.File drops the
     * trailing slash, so getName gives "trips", not "trips/".
     */
    private JFile file(String name, long time) throws Exception {
        File f = new File(tmp.getRoot(), name);
        if (name.endsWith("/")) {
            f.mkdirs();
        } else {
            Files.write(f.toPath(), new byte[] {1});
        }
        // Set after the write, because writing the content would move the modification time to
        // now.
        f.setLastModified(time);
        return new JLocalFile(f);
    }

    private static List<String> names(List<JFile> files) {
        List<String> names = new ArrayList<>();
        for (JFile f : files) {
            names.add(f.getName());
        }
        return names;
    }

    /**
     * Posted loader callbacks only run when the main looper is idled, so each turn sleeps 20 ms
     * and then idles it; do-while idles at least once even if the loader already finished, and the
     * test fails after 10 s.
     */
    private static void await(FileListLoader loader) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
            assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
        } while (loader.isBusy());
    }

    @Test
    public void foldersComeFirstThenNewestFirstOrByNameIgnoringCase() throws Exception {
        // Times are chosen so folders lose on time: trips (T0 - 5000) is older than every file yet
        // must still lead.
        JFile old = file("old.txt", T0), mid = file("Mid.jpg", T0 + 1000), fresh = file("fresh.mp4", T0 + 2000);
        JFile trips = file("trips/", T0 - 5000), albums = file("Albums/", T0 + 9000);
        List<JFile> byTime = new ArrayList<>();
        FileSorter.insertAllSorted(byTime, Arrays.asList(mid, trips, old, fresh, albums), FileSorter.byTime);
        // Albums (T0 + 9000) precedes trips (T0 - 5000), so folders also follow newest first among
        // themselves.
        assertEquals(Arrays.asList("Albums", "trips", "fresh.mp4", "Mid.jpg", "old.txt"), names(byTime));

        JFile twin = file("twin.txt", T0 + 1000);
        // twin has the same time as Mid.jpg and lands before it, so an inserted entry goes ahead
        // of an equal one.
        FileSorter.insertSorted(byTime, twin, FileSorter.byTime);
        assertEquals(Arrays.asList("Albums", "trips", "fresh.mp4", "twin.txt", "Mid.jpg", "old.txt"), names(byTime));

        List<JFile> byName = new ArrayList<>();
        FileSorter.insertAllSorted(byName, Arrays.asList(old, trips, mid, fresh, albums), FileSorter.byName);
        // Case is ignored: fresh < Mid < old; a case-sensitive order would put "Mid" first, since
        // 'M' sorts before 'f'.
        assertEquals(Arrays.asList("Albums", "trips", "fresh.mp4", "Mid.jpg", "old.txt"), names(byName));
    }

    @Test
    public void selectionHoldsTheChosenFilesOrExcludesTheLeftOutOnes() throws Exception {
        JFile a = file("a.txt", T0), b = file("b.jpg", T0 + 1), c = file("c.mp3", T0 + 2), dir = file("dir/", T0);
        FolderLoader loader = new FolderLoader(tmp.getRoot().getPath());
        FileSetController selection = new FileSetController(RuntimeEnvironment.getApplication(), loader);
        // A controller with no loader has no files, so switching it to selection mode is refused.
        FileSetController empty = new FileSetController(RuntimeEnvironment.getApplication(), null);
        // Loading must finish before selecting, or selectAll would see an empty list.
        loader.startLoad();
        await(loader);

        empty.setSelectionMode(true);
        assertFalse("no files, no selection mode", empty.isSelectionMode());

        selection.setSelectionMode(true);
        selection.clickFile(a);
        // Clicking a folder in selection mode leaves the selection unchanged.
        selection.clickFile(dir);
        assertEquals(Arrays.asList(a), selection.getSelectedFiles());
        assertFalse(selection.isAllSelected() || selection.isNoneSelected());
        selection.clickFile(a);
        assertTrue(selection.isNoneSelected());

        selection.selectAll();
        assertTrue(selection.isAllSelected());
        selection.unmarkSelected(b);
        // Sorted by name because the test does not rely on the order getSelectedFiles returns.
        List<JFile> chosen = new ArrayList<>(selection.getSelectedFiles());
        Collections.sort(chosen, FileSorter.byName);
        assertEquals(Arrays.asList(a, c), chosen);
        assertFalse(selection.isFileSelected(b));
        assertTrue(selection.isFileSelected(c));
        assertFalse(selection.isAllSelected() || selection.isNoneSelected());
        selection.unmarkSelected(a);
        selection.unmarkSelected(c);
        assertTrue(selection.isNoneSelected());
        selection.markSelected(c);
        assertEquals(Arrays.asList(c), selection.getSelectedFiles());

        selection.selectNone();
        assertTrue(selection.isNoneSelected());
        // b is marked after selectNone so the check below shows that leaving selection mode drops
        // it too.
        selection.markSelected(b);
        selection.setSelectionMode(false);
        assertFalse(selection.isSelectionMode());
        assertTrue(selection.getSelectedFiles().isEmpty());
    }

    @Test
    public void aFileTypeDecidesItsShareFolderOnTheDevice() throws Exception {
        WdDevice device = new WdDevice();
        String share = "/data/UsbDisk1/Volume1/Share/";
        String[][] cases = {
                {"Photo.JPG", share + "Pictures"}, {"clip.mkv", share + "Videos"}, {"song.flac", share + "Music"},
                {"report.PDF", share + "Documents"}, {"archive.zip", share}, {"README", share}};
        for (String[] c : cases) {
            // The file name is the failure message; JPG and PDF show the extension match ignores
            // case, while zip and no extension fall back to the share root.
            assertEquals(c[0], c[1], device.getShareFolder(file(c[0], T0).getFileType()));
        }
    }

    @Test
    public void pagesFollowEachFullPageAndStopAtAShortOne() throws Exception {
        List<String> asked = Collections.synchronizedList(new ArrayList<>());
        List<List<JFile>> pages = Arrays.asList(
                Arrays.asList(file("p1.txt", T0), file("p2.txt", T0 + 1), file("p3.txt", T0 + 2)),
                Arrays.asList(file("p4.txt", T0 + 3)));
        // Page size 3; the override serves pages from the list, hands over a copy, and reports
        // completion with the page itself.
        FileListLoader paged = new FileListLoader(3) {
            @Override
            public void loadPage(int pageSize, int pageIndex) {
                asked.add(pageSize + ":" + pageIndex);
                onFilesReceived(new ArrayList<>(pages.get(pageIndex)));
                onLoadComplete(pages.get(pageIndex));
            }
        };
        // Three starts but two requests: page 0 holds 3 items, a full page, so page 1 follows;
        // page 1 holds 1, so it is the last and the third start asks for nothing.
        for (int i = 0; i < 3; i++) {
            paged.startLoad();
            await(paged);
        }
        assertEquals(Arrays.asList("3:0", "3:1"), asked);
        assertTrue(paged.isLastPage());
        // The pages' files come out as p4 down to p1, the newest modification time first.
        assertEquals(Arrays.asList("p4.txt", "p3.txt", "p2.txt", "p1.txt"), names(paged.getFiles()));

        FolderLoader folder = new FolderLoader(tmp.getRoot().getPath());
        folder.startLoad();
        await(folder);
        assertTrue("a folder is one page", folder.isLastPage());
        // The four files are p1 to p4, made for the paged test above in the same folder.
        assertEquals(4, folder.getFiles().size());
    }
}
