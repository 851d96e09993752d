package com.jd.battery.file;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Loads a file list in pages on a background thread and merges the results into one sorted list on
 * the handler's thread. Subclasses implement loadPage and report entries through onFilesReceived,
 * which filters them and queues them. processPending merges one batch at a time using the
 * comparator and passes it to listeners. onLoadComplete then advances pageIndex or marks the last
 * page.
 */
public abstract class FileListLoader implements LoadListener {
	private List<LoadListener> listeners;
	private int pageSize;
	private int pageIndex;
	private boolean lastPageReached;
	private Handler handler;
	/**
	 * Kept sorted by comparator; within this class it grows only in processPending and shrinks
	 * only in removeFile.
	 */
	protected List<JFile> files;
	/**
	 * Filtered batches waiting to be merged, oldest first; the lock on this list coordinates the
	 * load thread with the merging thread.
	 */
	private List<List<JFile>> pendingBatches;
	protected boolean cancelled;
	private boolean loadComplete;
	protected Comparator<JFile> comparator;

	protected FileListLoader(int pageSize) {
		this.pageSize = Integer.MAX_VALUE;
		this.pageIndex = 0;
		this.lastPageReached = false;
		this.listeners = new ArrayList<LoadListener>();
		this.handler = new LoadHandler(this);
		this.files = new ArrayList<JFile>();
		this.pendingBatches = Collections.synchronizedList(new ArrayList<List<JFile>>());
		this.cancelled = false;
		this.loadComplete = false;
		this.pageSize = pageSize;
		this.comparator = FileSorter.byTime;
	}

	/**
	 * pageSize 0 makes every load the last page, sorted with the caller's ordering.
	 */
	protected FileListLoader(Comparator<JFile> comparator) {
		this.pageSize = Integer.MAX_VALUE;
		this.pageIndex = 0;
		this.lastPageReached = false;
		this.listeners = new ArrayList<LoadListener>();
		this.handler = new LoadHandler(this);
		this.files = new ArrayList<JFile>();
		this.pendingBatches = Collections.synchronizedList(new ArrayList<List<JFile>>());
		this.cancelled = false;
		this.loadComplete = false;
		this.pageSize = 0;
		this.comparator = comparator;
	}

	/**
	 * With a zero delay on the main thread the merge runs at once; otherwise it is posted to the
	 * handler's thread, so merging and the listener calls happen there.
	 */
	private void scheduleProcessing(int delay) {
		if ((delay == 0)
				&& (Thread.currentThread() == Looper.getMainLooper().getThread()))
			processPending();
		else
			this.handler.postDelayed(new ProcessTask(this), delay);
	}

	/**
	 * Synchronized so two load threads never run loadPage at the same time. Once the last page is
	 * reached it only marks the load complete, and any exception becomes onLoadFailed.
	 */
	final synchronized void runLoadTask() {
		try {
			if (this.lastPageReached)
				this.loadComplete = true;
			else
				loadPage(this.pageSize, this.pageIndex);
		} catch (Exception e) {
			e.printStackTrace();
			onLoadFailed();
		}
	}

	final void processPending() {
		if (this.pendingBatches.isEmpty()) {
			return;
		}
		// The batch stays queued while it is merged, so isBusy stays true until the batch is
		// removed.
		List batch = (List) this.pendingBatches.get(0);
		long start = System.currentTimeMillis();
		FileSorter.insertAllSorted(this.files, batch, this.comparator);
		long end = System.currentTimeMillis();
		boolean more;
		// Removing and checking under the same lock that onFilesReceived uses to add means a
		// concurrently added batch B is always picked up. If B is added before A is removed, more
		// is true; if after, B's add finds the queue empty and schedules it.
		synchronized (this.pendingBatches) {
			this.pendingBatches.remove(0);
			more = !this.pendingBatches.isEmpty();
		}
		String.format("handle one in %d millsecond and %d is waiting",
				new Object[] { Long.valueOf(end - start),
						Integer.valueOf(this.pendingBatches.size()) });
		if (more) {
			scheduleProcessing(100);
		}
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			LoadListener listener = (LoadListener) iterator.next();
			if (listener != null)
				listener.onFilesReceived(batch);
		}
	}

	/**
	 * cancelled is cleared before the thread starts. onLoadStarted is sent on the calling thread
	 * and can arrive after loading has begun.
	 */
	public final void startLoad() {
		this.loadComplete = false;
		LoadThread thread = new LoadThread(this);
		this.cancelled = false;
		thread.start();
		onLoadStarted();
	}

	public abstract void loadPage(int pageSize, int pageIndex);

	public final void onFileRemoved(JFile file) {
		String.format("remove file", new Object[0]);
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			LoadListener listener = (LoadListener) iterator
					.next();
			if (listener != null)
				listener.onFileRemoved(file);
		}
	}

	public final void addListener(LoadListener listener) {
		if ((listener != null)
				&& (!this.listeners.contains(listener)))
			this.listeners.add(listener);
	}

	/**
	 * Removes null entries and files already merged from the given list in place, so a caller that
	 * needs the full list must pass a copy. A list emptied by this filter is still queued.
	 */
	public final void onFilesReceived(List<JFile> list) {
			if((list != null) && (!list.isEmpty())){
				Iterator iterator;
				if ((list != null) && (!list.isEmpty())) {
					iterator = list.iterator();
					// drop empty entries and files that are already loaded
					while (((Iterator) iterator).hasNext()) {
						JFile file = (JFile) ((Iterator) iterator)
								.next();
						if ((file == null)
								|| (this.files.contains(file)))
							((Iterator) iterator).remove();
					}
				}

				String.format("get %d files and %d wait handle",
						new Object[] { Integer.valueOf(list.size()),
								Integer.valueOf(this.pendingBatches.size()) });
				boolean flag;
				synchronized (this.pendingBatches) {
					flag = this.pendingBatches.isEmpty();
					this.pendingBatches.add(list);
				}
				// Only the add that finds the queue empty starts processing; later batches are
				// picked up by processPending rescheduling itself every 100 ms.
				if (flag)
					scheduleProcessing(0);
			}
			else{
				String.format("get 0 files", new Object[0]);
			}

	}

	public final void onLoadFailed() {
		String.format("load file list fail", new Object[0]);
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			LoadListener listener = (LoadListener) iterator
					.next();
			if (listener != null)
				listener.onLoadFailed();
		}
	}

	public final void cancel() {
		this.cancelled = true;
	}

	public final void removeFile(JFile file) {
		if (this.files.contains(file)) {
			this.files.remove(file);
			onFileRemoved(file);
		}
	}

	public final void removeListener(LoadListener listener) {
		if ((listener != null)
				&& (this.listeners.contains(listener)))
			this.listeners.remove(listener);
	}

	/**
	 * Page bookkeeping happens before listeners run, so they see the updated isLastPage.
	 */
	public final void onLoadComplete(List<JFile> list) {
		this.loadComplete = true;
		if (checkLastPage(list)) {
			this.lastPageReached = true;
		} else {
			this.pageIndex += 1;
		}
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			LoadListener listener = (LoadListener) iterator.next();
			if (listener != null)
				listener.onLoadComplete(list);
		}
	}

	public final void onLoadStarted() {
		String.format("loading file", new Object[0]);
		Iterator iterator = this.listeners.iterator();
		while (iterator.hasNext()) {
			LoadListener listener = (LoadListener) iterator
					.next();
			if (listener != null)
				listener.onLoadStarted();
		}
	}

	/**
	 * True before the first load, until onLoadComplete runs for the current load, and while
	 * batches wait; onLoadFailed does not set loadComplete.
	 */
	public final boolean isBusy() {
		return (!this.loadComplete) || (!this.pendingBatches.isEmpty());
	}

	/**
	 * With pageSize 32, a null list or 10 entries ends paging and exactly 32 entries move to the
	 * next page; pageSize 0 always ends it.
	 */
	protected boolean checkLastPage(List<JFile> list) {
		return (list) == null || (list.size() < this.pageSize)
				|| (this.pageSize == 0);
	}

	public final List<JFile> getFiles() {
		return this.files;
	}

	public final boolean isLastPage() {
		return this.lastPageReached;
	}
}
