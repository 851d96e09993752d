package com.jd.battery.file;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;

/**
 * 封装的Fragment，每次返回的时候会重新evaulate
 * 
 */
@SuppressLint("ValidFragment")
public abstract class BaseFileSetFragment extends Fragment 
{
	/**
	 * Calls super.onResume() first, then tells the controller's ready listeners to refresh; a null
	 * controller is skipped.
	 */
	@Override
	public void onResume() 
	{
		super.onResume();
		FileSetController controller = this.getFileSetController();
		if (controller != null)
		{
			controller.onControllerReady(controller);
		}
	}
	
	
    /**
     * By default the back press is not consumed; subclasses return true when they handle it.
     */
    public boolean handleBackPressed()
    {
    	return false;
    }


    public abstract FileSetController getFileSetController();


    public abstract FileListLoader getLoader();
}
