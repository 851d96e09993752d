/*
 * Hosts three file views in a pager under three tab labels: a folder browser on the share root, a
 * category album and a device file list. One of them is kept as the current file set. Tab clicks,
 * and other classes calling selectTab, go through showTab, which marks the tab, creates its
 * fragment on first use and calls switchFileSet. switchFileSet moves the single shared
 * fileSetListener from the old controller to the new one and has it notified at once. The transfer
 * dialog is built once and reused with the current set's selected files. Between onResume and
 * onPause the activity follows DeviceManager states to toggle a hint, and finish cancels any
 * loaders that were created.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.album.AlbumFragment;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.file.BaseFileSetFragment;
import com.jd.battery.file.CategoryFileLoader;
import com.jd.battery.file.DeviceFileLoader;
import com.jd.battery.file.FileFragment;
import com.jd.battery.file.FileListAdapter;
import com.jd.battery.file.FileListFragment;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.FileTransDialog;
import com.jd.battery.file.OnControllerReadyListener;
import com.jd.battery.view.CustomViewPager;
import com.jd.battery.view.TitleView2;

public class BatteryFileActivity extends JDBaseActivity implements View.OnClickListener, StateListener
{
    private AlbumFragment albumFragment;
    private TextView albumTab;
    private FileFragment fileFragment;
    /**
     * One listener instance shared by all tabs; switchFileSet keeps it registered with only the
     * current controller.
     */
    private OnControllerReadyListener fileSetListener;
    private TextView fileTab;
    private FileListFragment listFragment;
    private TextView listTab;
    CustomViewPager pager;
    private TextView stateHint;
    TitleView2 titleView;
    FileTransDialog transferDialog;
    /**
     * File set of the visible tab, set by showTab. isBackIntercepted and showTransferDialog use it
     * without a null check, so it must be set before either runs.
     */
    BaseFileSetFragment currentFileSet;
    private Fragment[] fragments;
    /**
     * Controller of currentFileSet that fileSetListener is currently registered with; null before
     * the first switch.
     */
    FileSetController fileSetController;
    
    public BatteryFileActivity() {
        super();
        this.fragments = new Fragment[] { this.fileFragment, this.listFragment, this.albumFragment };
        this.fileSetListener = new BatteryFileStateListener(this);
    }
    
    /**
     * Does nothing while the pager refuses scrolling, so the tab cannot change then. Index 1
     * selects the album and 2 the list; 0 and any other value select the file tab. The pager is
     * moved, without animation, only when it is not already on page n.
     */
    private void showTab(final int n) {
        if (!this.pager.isCanScroll()) {
            return;
        }
        switch (n) {
            default:
                this.fileTab.setSelected(true);
                this.albumTab.setSelected(false);
                this.listTab.setSelected(false);
                this.fileFragment = this.createFileFragment();
                this.switchFileSet((BaseFileSetFragment)this.fileFragment);
                break;
            case 0:
                this.fileTab.setSelected(true);
                this.albumTab.setSelected(false);
                this.listTab.setSelected(false);
                this.fileFragment = this.createFileFragment();
                this.switchFileSet((BaseFileSetFragment)this.fileFragment);
                break;
            case 1:
                this.fileTab.setSelected(false);
                this.albumTab.setSelected(true);
                this.listTab.setSelected(false);
                this.albumFragment = this.createAlbumFragment();
                this.switchFileSet((BaseFileSetFragment)this.albumFragment);
                break;
            case 2:
                this.fileTab.setSelected(false);
                this.albumTab.setSelected(false);
                this.listTab.setSelected(true);
                this.listFragment = this.createListFragment();
                this.switchFileSet((BaseFileSetFragment)this.listFragment);
                break;
        }
        if (n != this.pager.getCurrentItem()) {
            this.pager.setCurrentItem(n, false);
        }
    }
    
    /**
     * Static entry point that lets other classes in this package reach the private showTab.
     */
    static void selectTab(final BatteryFileActivity activity, final int n) {
        activity.showTab(n);
    }
    
    /**
     * Creates the dialog on first use, with this activity as owner and a BatteryFileEventListener,
     * and reuses it afterwards. Each call overwrites the action type and the file list with the
     * current set's selected files before confirmAndStart, so currentFileSet must already be set.
     */
    static void showTransferDialog(final BatteryFileActivity activity, final FileTransDialog.ActionType actionType) {
        if (activity.transferDialog == null) {
            activity.transferDialog = new FileTransDialog(activity);
            activity.transferDialog.setOwnerActivity(activity);
            activity.transferDialog.setListener(new BatteryFileEventListener(activity));
        }
        activity.transferDialog.actionType = actionType;
        activity.transferDialog.setFiles(activity.currentFileSet.getFileSetController().getSelectedFiles());
        activity.transferDialog.confirmAndStart();
    }
    
    /**
     * Selecting the same set again does nothing. Otherwise the listener is removed from the old
     * controller before it is added to the new one, so it never hears two sets. notifyListeners
     * then sends the new set's state to it right away.
     */
    private void switchFileSet(final BaseFileSetFragment currentFileSet) {
        if (this.currentFileSet != currentFileSet) {
            this.currentFileSet = currentFileSet;
            if (this.fileSetController != null) {
                this.fileSetController.removeListener(this.fileSetListener);
            }
            (this.fileSetController = currentFileSet.getFileSetController()).addListener(this.fileSetListener);
            this.fileSetController.notifyListeners();
        }
    }
    
    /**
     * Creates the folder fragment once, rooted at DevManager's share root and with custom mode
     * enabled, and returns the same instance on later calls.
     */
    final FileFragment createFileFragment() {
        if (this.fileFragment == null) {
            (this.fileFragment = new FileFragment()).setPath(DevManager.getInstance().getShareRoot());
            this.fileFragment.enableCustomMode();
        }
        return this.fileFragment;
    }
    
    /**
     * Builds the album parts once: a category loader, a controller over that loader, and an
     * adapter registered as a loader listener. All three are passed into the fragment.
     */
    final AlbumFragment createAlbumFragment() {
        if (this.albumFragment == null) {
            final FileListLoader categoryFileLoader = new CategoryFileLoader(this);
            final FileSetController fileSetController = new FileSetController(this, categoryFileLoader);
            final BatteryFileAlbumAdapter batteryFileAlbumAdapter = new BatteryFileAlbumAdapter(this, this, fileSetController);
            categoryFileLoader.addListener(batteryFileAlbumAdapter);
            this.albumFragment = new AlbumFragment(categoryFileLoader, batteryFileAlbumAdapter, fileSetController);
        }
        return this.albumFragment;
    }
    
    final FileListFragment createListFragment() {
        if (this.listFragment == null) {
            // The loader reads DevManager's share folder for index 1, and the controller and the
            // adapter are both built on this same loader.
            final DeviceFileLoader deviceFileLoader = new DeviceFileLoader(this, DevManager.getInstance().getShareFolder(1), 20);
            final FileSetController fileSetController = new FileSetController(this, deviceFileLoader);
            this.listFragment = new FileListFragment(deviceFileLoader, new FileListAdapter(this, deviceFileLoader, fileSetController), fileSetController);
        }
        return this.listFragment;
    }
    
    @Override
    public final void onStateChanged(final DevState devState) {
        // The hint shows for no Wi-Fi, lost connection, failed login or no device, and hides for
        // every other state.
        if (devState != DevState.NO_WIFI && devState != DevState.LOS_CONNECT && devState != DevState.LOGIN_FAIL
                && devState != DevState.NO_DEV) {
            this.stateHint.setVisibility(View.GONE);
        }
        else {
            this.stateHint.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public final boolean isBackIntercepted() {
        // Back is consumed if the current set handles it; otherwise the base activity decides.
        if (this.currentFileSet.handleBackPressed()) {
            return true;
        }
        return super.isBackIntercepted();
    }
    
    public void finish() {
        // Loaders exist only for tabs that were opened, hence the null checks. Only the album and
        // list loaders are cancelled here.
        if (this.albumFragment != null) {
            this.albumFragment.getLoader().cancel();
        }
        if (this.listFragment != null) {
            this.listFragment.getLoader().cancel();
        }
        super.finish();
    }
    
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.tab_file:
                this.showTab(0);
                break;
            case R.id.tab_album:
                this.showTab(1);
                break;
            case R.id.tab_list:
                this.showTab(2);
                break;
        }
    }
    
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_battery_file);
        this.stateHint = (TextView)this.findViewById(R.id.state_hint);
        this.pager = (CustomViewPager)this.findViewById(R.id.file_pager);
        this.listTab = (TextView)this.findViewById(R.id.tab_list);
        this.albumTab = (TextView)this.findViewById(R.id.tab_album);
        this.fileTab = (TextView)this.findViewById(R.id.tab_file);
        this.titleView = (TitleView2)this.findViewById(R.id.title_view);
        // The three tabs map to indexes 0, 1 and 2 in onClick.
        this.fileTab.setOnClickListener((View.OnClickListener)this);
        this.albumTab.setOnClickListener((View.OnClickListener)this);
        this.listTab.setOnClickListener((View.OnClickListener)this);
        this.pager.setAdapter(new BatteryFilePagerAdapter(this, this.getSupportFragmentManager()));
        this.pager.setOnPageChangeListener(new BatteryFilePageListener(this));
        this.titleView.setTypeSelGone();
        this.titleView.setListener(new BatteryFileToolbarListener(this));
        // Starts on the file tab, which also makes its controller current if the pager allows the
        // switch.
        this.showTab(0);
    }
    
    protected void onPause() {
        super.onPause();
        // Removes the device state listener that onResume adds, so state hints are followed only
        // while the activity is resumed.
        DeviceManager.getInstance().removeListener((StateListener)this);
    }
    
    protected void onResume() {
        super.onResume();
        DeviceManager.getInstance().addListener((StateListener)this);
    }
}
