package com.jd.battery.file;

final class ControllerReadyBinder
    implements OnControllerReadyListener
{

    ControllerReadyBinder(FileFragment filefragment)
    {
        fragment = filefragment;
    }

    /**
     * Points the fragment's delegating controller at the new one. Then it passes the wrapper
     * itself, not the new controller, to onControllerReady.
     */
    public final void onControllerReady(FileSetController filesetcontroller)
    {
    	fragment.controller.setDelegate(filesetcontroller);
    	fragment.controller.onControllerReady(fragment.controller);
    }

    private FileFragment fragment;
}
