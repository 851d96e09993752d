package com.jd.battery.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.UploadDialog;

import java.util.ArrayList;

public class UploadShareFileActivity extends JDBaseActivity {
	/**
	 * Empty until onCreate resolves a path; still empty afterwards means resolution failed.
	 */
	String sharedFilePath = "";

	// 设置父文件id为根文件夹id
	JDFile rootFolder = JDFile.getRootJDFile();
	// 上传对话框
	private UploadDialog uploadDialog;

	JDBaseActivity selfActivity;

	// 把分享的文件加入上传队列
	static void uploadSharedFile(UploadShareFileActivity activity) {
		ArrayList<JDFile> uploadList = new ArrayList<JDFile>();
		uploadList.add(JDFile.getUploadJdFile(activity.sharedFilePath, activity.rootFolder.getFileId()));
		if (StorageUtils.isSdMounted()) {
			HttpTransmissionService.enqueueFiles(uploadList);
			activity.refreshTransferState(true);
			new StringBuilder("mPendingUploadFiles == ").append(uploadList.size());
			LogFlags.logDebug();
			dismissProgressDialog();
		}
	}

	// 显示上传文件对话框
	final void showUploadDialog() {
		// 创建对话框
		JDFile rootFile = JDFile.getRootJDFile();
		uploadDialog = new UploadDialog(this, rootFile);
		// 设置对话框回调
		uploadDialog.setCallback(new UploadDialogCallback(this));
		// 设置解散回调
		uploadDialog.setOnDismissListener(new UploadDialogDismissListener(this));
		// 显示对话框
		uploadDialog.show();
	}

	// 活动创建时调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 获取意图参数
		Intent intent = getIntent();
		Bundle extra = intent.getExtras();
		String action = intent.getAction();
		selfActivity = this;
		// 分享状态，进入上传对话框
		if (Intent.ACTION_SEND.equals(action) && intent.hasExtra(Intent.EXTRA_STREAM)) {
			try {      
				// Get resource path from intent  
				Uri uri = (Uri) extra.getParcelable(Intent.EXTRA_STREAM);
				if(uri.toString().startsWith("file://")){
					sharedFilePath = uri.getPath();
				}
				else if(uri.toString().startsWith("content://")){
					// Reads the first row's DATA column. Any exception here or above, including a
					// missing column, is logged and leaves the path empty.
					Cursor cursor = getContentResolver().query(uri, null, null, null, null);  
					if (cursor != null) {
						try {
							cursor.moveToFirst();
							sharedFilePath =  cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
						} finally {
							cursor.close();
						}
					}
				}
			} catch (Exception e) {
				e.toString();
				LogFlags.logError();
			} 
		}
		if(sharedFilePath.length() == 0){
			// 提示分享文件失败
			ToastUtils.show2(getResources().getString(R.string.upload_share_failed));
			finish();
		}else{
			// 弹出对话框
			showUploadDialog();
		}

	}


	@Override
	protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onResume(){
		super.onResume();
	}   


	// 活动结果时调用
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// An OK result runs the upload callback behind runWithLogin; any other result closes the
		// screen.
		case 8964:
			if(RESULT_OK == resultCode){
				runWithLogin(new UploadAfterLoginCallback(this));
				

			}else{
				finish();
			}
			
			break;
		default:
			break;
		}
	}
}
