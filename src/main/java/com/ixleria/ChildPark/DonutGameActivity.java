/*
 * Hosts the native game engine and acts as its bridge to Android. Native scene code calls the
 * static sendMSG_ methods. Each one packs a request into a Message for the shared static MYhander,
 * whose handleMessage runs the matching instance method on the thread that created the handler in
 * onCreate. Results go back to native code through AndroidToolsForNative, wrapped in runOnGLThread
 * where shown. The static myhandler and context are set only in onCreate, so every static sender
 * needs onCreate to have run first. Activity results for request codes 2 and 3 carry on the
 * album-pick and video flows.
 */
package com.ixleria.ChildPark;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixleria.nativetools.AndroidToolsForNative;
import com.ixleria.plugin.user.KLUserDialog;
import com.ixleria.plugins.exchangecode.ExchangeCodeDialog;
import com.ixleria.plugins.fullads.ExitFullADSView;
import com.ixleria.plugins.fullads.FullADSView;
import com.ixleria.plugins.moreapp.MoreActivity;
import com.ixleria.robert.utils.CommonUtils;
import com.ixleria.utils.NetWorkIsConnect;
import com.qihoo360.pay.Q360Pay;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MYhander is a non-static inner class kept in a static field, so it holds this activity for as
 * long as myhandler points at it; the annotation silences the lint check for that pattern.
 */
@SuppressLint("HandlerLeak")
public class DonutGameActivity extends Cocos2dxActivity{
	//自定义的Handler
	//类静态变量
	//每个场景控制类中不需要实例化Handler对象，直接使用sendXXXX发送消息。
	public static MYhander myhandler;
	/**
	 * Set in onCreate to the activity that was created most recently. isNetWork, the user dialog,
	 * the exchange-code dialog and the exit toast all read it.
	 */
	public static Context context;
	/**
	 * Time in milliseconds of the last back press handled by showCloseAppDialog. It starts at
	 * class-load time, so a press within two seconds of the class loading already opens the exit
	 * dialog.
	 */
	public static long exitdialogtime;
	//dialogs
	public ExchangeCodeDialog dialog_CDKey;
	static { 
		// Loads the native game library when the class loads, before any native method can be
		// reached.
		System.loadLibrary("game");
		
        exitdialogtime = System.currentTimeMillis();
        
    }
	@Override
	protected  void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Handler() binds to the looper of the current thread, so messages sent from any thread
		// are handled here, on the activity's thread.
		myhandler =new MYhander();
		context =this;
		System.out.println("****************************************");
		// Native code reaches Android through AndroidToolsForNative, so it gets this activity
		// before push setup and the shortcut broadcast run.
		AndroidToolsForNative.setContext(this);
		initUmengPush();		
		addShortcut();
		}
	//友盟监测代码
	public void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause in onPause, so the analytics agent sees each span the
		// activity spends in the foreground.
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); 
	}
	public void onStart(){
		super.onStart();
	 	
	}
	public void onStop(){
		super.onStop();	  
	}



		//消息类型
		class MYhander extends Handler
		{
			/**
			 * Message codes read from Message.what; each selects one case in handleMessage, so the
			 * values must stay distinct.
			 */
			public static final int PLAY_WEDIO =0;
			public static final int UMENG_ANALYTICS=1;
			public static final int PLAY_END =2;
			public static final int EXIT_DIALOG= 3;
			public static final int EXIT_APP = 4;
			public static final int UPDATA_MEDIAIMAGE = 5;
			public static final int SAVE_FB =6;
			public static final int  PLAY_VOID_END =7;
			public static final int RECORDEND_AND_PLAIED =8;
			public static final int PLAY_VOICE = 9;
			public static final int START_RECORD = 10;
			public static final int TO_NET_WEIBO = 11;
			public static final int TO_NET_GRADE = 12;
			public static final int TO_NET_WEIXING = 13;
			public static final int TO_NET_QQ = 14;
			public static final int TO_NET_SHOW_MAIL = 15;
			public static final int TO_NET_DONUT_HOME = 16;
			public static final int UMENG_SHARE = 17;
			public static final int PUSH_DOWN_APP =18;
			public static final int SHOWCANNOTGETMSG = 19;
			public static final int OPEN_ALBUM = 20;
			public static final int Q360_ORDER_GOODS = 26;
			public static final  int  TO_MORE = 27;
			public static final int MoreAPP = 28;
			public static final int CDKey = 29;
			public static final int SUCCESS_CDKey = 30;
			public static final int OPEN_USERCENTER = 31;
			@Override
			public void handleMessage(Message msg)
			{
				// Every case runs on the handler's thread, and cases that call native code do so
				// through runOnGLThread.
				switch (msg.what)
				{
				case PLAY_WEDIO:
				
					playVedio();		
					break;
				case  UMENG_ANALYTICS:
					// Both values come from the Bundle filled by sendMSG_UmengAnalytics; a missing
					// key reads as null or 0.
					String event_id = msg.getData().getString("event_id");
					int event_type = msg.getData().getInt("event_type");
					UmengAnalytics(event_id, event_type);
					break;
				case PLAY_END:
					// Compares the current time in seconds with a fixed threshold. After it, the
					// full-screen ad is shown and its callback later reports the movie end; before
					// it, the movie end is reported to native code at once.
					if (System.currentTimeMillis()/1000 > 1500777174)
					{
						showFullADS();
					}
					else
					{
						DonutGameActivity.this.runOnGLThread(new Runnable() {
							public void run() {
								AndroidToolsForNative.nativePlayMovieEnd();
							}
						});
					}
					
					break;
				case EXIT_DIALOG:
				
					showCloseAppDialog();
					break;
				case EXIT_APP:
					DonutGameActivity.this.finish();
					System.gc();
					// System.exit stops the whole process right after finish, so this case is the
					// app's last step.
					System.exit(0);
					break;
				case UPDATA_MEDIAIMAGE:
					
					String imagepath = msg.getData().getString("imagepath");
					updateMediaImage(imagepath);
					break;
			 
				case PLAY_VOICE:
					String path = msg.getData().getString("path");
					RecordManager.play(path);
					break;
				case  START_RECORD:
					RecordManager.startRecord();
					break;
				case SAVE_FB:
					RecordManager.keepdb(DonutGameActivity.this);
					break;
				case PLAY_VOID_END:
					RecordManager.audioPlayerDidFinishPlaying();
					break;
				case RECORDEND_AND_PLAIED:
					RecordManager.audioRecorderDidFinishRecording();
					break;
			    case TO_NET_WEIBO:
			    	toNetWeibo();
			    	break;
			    case TO_NET_GRADE:
			    	showGrade();
			    	break;
			    case TO_NET_WEIXING:
			    	toNetWeixing();
			    	break;
			    case TO_NET_QQ:
			    	toNetQQ();
			    	break;
			    case TO_NET_SHOW_MAIL:
			    	toShowMail();
			    	break;
			    case TO_NET_DONUT_HOME:
			    	toDonutHome();
			    	break;
			    case PUSH_DOWN_APP:
			    	String apppath = msg.getData().getString("app_path");
			    	pushDownApp(apppath);
			    	break;
			    case  SHOWCANNOTGETMSG:
			    	// The number to show travels in arg1 instead of a Bundle, as set by
			    	// sendMSG_CantOpenScene.
			    	int i =  msg.arg1;
			    	CantOpenScene(i);
			    	break;
			    case  OPEN_ALBUM:
			    	openAlbum();
			    	break;
			    case MoreAPP:
			    	moreAppClick();
			    	break;
			    case TO_MORE:
			    	toMore();
			    	break;
			    case Q360_ORDER_GOODS:
			    	// A missing tag key reads as 0.
			    	int tag = msg.getData().getInt("tag");
			    	Q360OrderGoods(tag);
			    	break;
			    	
			    case  CDKey:
			    	// A new dialog is built for each message, with replies handled by
			    	// callback_CDKey; the field keeps only the latest dialog.
			    	dialog_CDKey = new ExchangeCodeDialog(DonutGameActivity.context, "", callback_CDKey);
			       	dialog_CDKey.show();
			    	break;
			    case  SUCCESS_CDKey:
			    	// Reached only from callback_CDKey on code 0. It tells native code through the
			    	// same entry point that payment results use, passing a fixed value.
			    	DonutGameActivity.this.runOnGLThread(new Runnable() {
						public void run() {

							AndroidToolsForNative.native360OrderBack(10086);
						}

					});
					
			    	break;
			    case  OPEN_USERCENTER:
			    	// The user dialog is built once and then reused; a request that arrives while
			    	// it is showing does nothing.
			    	if (userDialog != null)
					{
						if (!userDialog.isShowing())
						{
							userDialog.show();
						}
						
					}
					else
					{
						userDialog=new KLUserDialog(context);
						userDialog.show();
						
					}
					break;
				default:
					break;
				}
			}
		}


		private  void initUmengPush()
		{
			PushAgent mPushAgent = PushAgent.getInstance(context);
			
			// The registration callback only logs the id it receives, posting the log call through
			// a new Handler.
			mPushAgent.enable(
					new IUmengRegisterCallback() {
					@Override
					public void onRegistered(String registrationId) {
					 new Handler().post(new Runnable()
					{
						@Override
						public void run() {
						
							//打印device_token
							Log.d("device_token", "device_token"+registrationId);
						}
					});
					}
					});
			PushAgent.getInstance(context).onAppStart();
		}
		
		//场景控制类调用,显示打分界面
		public static void sendMSG_showGrade()
		{
			// Native code can call these senders from any thread; myhandler moves the work onto
			// the thread that created it.
			myhandler.sendEmptyMessage(MYhander.TO_NET_GRADE);
		}
		//打分界面
		public void showGrade()
		{	
			// Opens this app's own store page through a market: URI; startActivity throws
			// ActivityNotFoundException when no installed app handles that scheme.
			Uri uri =Uri.parse("market://details?id="+getPackageName());
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		//场景控制类调用,公司主页
		public static void sendMSG_toDonutHome()
		{
			myhandler.sendEmptyMessage(MYhander.TO_NET_DONUT_HOME);
		}
		//公司主页
		public void toDonutHome()
		{
			String homeUrl = "http://studio.example";
			
			Uri uri =Uri.parse(homeUrl);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}
		//场景控制类调用,显示联系方式
		public static void sendMSG_toShowMail()
		{
			myhandler.sendEmptyMessage(MYhander.TO_NET_SHOW_MAIL);
		}
		//显示联系方式
		public void  toShowMail()
		{
			// A dialog with a single button that only dismisses it. toNetQQ and toNetWeixing use
			// the same shape with other message strings.
			new AlertDialog.Builder(this)
			.setTitle(R.string.DialogTitle)
			.setMessage(R.string.mailmsg)

			.setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
					//单击事件
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
			})
			.create()
			.show();
		}
		//场景控制类调用,显示腾讯QQ
		public static void sendMSG_toNetQQ()
		{
			myhandler.sendEmptyMessage(MYhander.TO_NET_QQ);
		}
		public void toNetQQ()
		{
			new AlertDialog.Builder(this)
			.setTitle(R.string.DialogTitle)
			.setMessage(R.string.donutqq)

			.setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
					//单击事件
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
			})
			.create()
			.show();
			
		}
		//场景控制类调用,显示微信
		public static void sendMSG_toNetWeixing()
		{
			myhandler.sendEmptyMessage(MYhander.TO_NET_WEIXING);
		}
		public void toNetWeixing()
		{
			new AlertDialog.Builder(this)
			.setTitle(R.string.DialogTitle)
			.setMessage(R.string.donutweixin)

			.setPositiveButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {
					//单击事件
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
			})
			.create()
			.show();
		}
		//场景控制类调用，显示微博
		public static void sendMSG_toNetWeibo()
		{
			myhandler.sendEmptyMessage(MYhander.TO_NET_WEIBO);
		}
		//微博界面
		public void toNetWeibo()
		{
			
			String weiboUrl = "http://weibo.com/exampleaccount";
			
			Uri uri =Uri.parse(weiboUrl);
			startActivity(new Intent(Intent.ACTION_VIEW, uri));
		}

	   //播放录音和声音
		public static void playVoice(String path)
		{
			// Message.obtain takes a pooled Message. The path travels in a Bundle under the key
			// that the PLAY_VOICE case reads.
			Message msg = Message.obtain();
			msg.what = MYhander.PLAY_VOICE;
			Bundle b = new Bundle();
			b.putString("path", path);
			msg.setData(b);
			myhandler.sendMessage(msg);
			
		}
		
		public static void startRecord()
		{
			Message msg = Message.obtain();
			msg.what = MYhander.START_RECORD;
			myhandler.sendMessage(msg);
		}
		
		public static void foceExit()
		{
			// Runs directly on the calling thread, without going through myhandler.
			RecordManager.foceExit();
		}
		
		//场景控制类调用,打开相册
		public static void sendMSG_openAlbum()
		{
			myhandler.sendEmptyMessage(MYhander.OPEN_ALBUM);
		}
		/**
		 * 打开相册选取图片
		 */
		public void openAlbum()
		{
			
			// Picks one image from the external media store; request code 2 sends the result
			// through onActivityResult to doonActivityResult.
			Intent intent = new Intent(  
	                Intent.ACTION_PICK, null);  
	        intent.setDataAndType(  
	                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,  
	                "vnd.android.cursor.dir/image");  
	        startActivityForResult(intent, 2);  
		}
		
		/**
		 * Copies the picked image into the DonutABC folder on external storage and hands the saved
		 * path to native code; nothing happens unless the result is OK and data is present.
		 */
		public void doonActivityResult(int requestCode, int resultCode, Intent data) {
			
	        if (resultCode == RESULT_OK)  
	        {  
	            if (data != null)  
	            {  
	            	
	                Uri uri = data.getData();  
	                // Turns the picked content URI into a file path through CommonUtils.
	                String imagepath =  CommonUtils.getAbsoluteImagePath(this, uri);
	                Log.d("", "imagepath:" +imagepath);
	                
	                //读取选取图片的bitmap  
	                Bitmap photo = BitmapFactory.decodeFile(imagepath);
	            
	                // Scaled by CommonUtils.ScaleImage, with 1024 and 1024 as its size arguments.
	                photo = CommonUtils.ScaleImage(photo, 1024, 1024);
		            String path  = Environment.getExternalStorageDirectory()+"/DonutABC/";
		          
		            // Name and format start as robote.png and PNG; a path containing .png or
		            // .jpg/.jpeg picks a matching temp name and format. The JPEG check runs
		            // second, so it wins when both match; for example /x/a.jpeg gives
		            // temperalbumrobote.jpg in JPEG.
		            String saveName  = "robote.png";
		            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
		            if (imagepath.contains(".png"))
		            {
		            	saveName  = "temperalbumrobote.png";
		            	format = Bitmap.CompressFormat.PNG;
		            }
		       
		            if (imagepath.contains(".jpg") ||imagepath.contains(".jpeg"))
		            {
		            	saveName  = "temperalbumrobote.jpg";
		            	format = Bitmap.CompressFormat.JPEG;
		            }
		            path = path+saveName;
		        	Log.d("", "saveName path:" +path);
		        	File imagefile = new File(path);
		            try
		            {
		                // The DonutABC directory is created when absent.
		                imagefile.getParentFile().mkdirs();
		                // FileOutputStream overwrites an existing file, so each new pick replaces
		                // the copy saved before.
		                if (!imagefile.exists()) {
		                	imagefile.createNewFile();
						}
		            	FileOutputStream fout = new FileOutputStream(imagefile);
		            	// The finally block closes the stream even when compress or flush throws;
		            	// the exception then reaches the catch below.
		            	try {
		            		// Quality 100; the PNG format ignores the quality value.
		            		photo.compress(format, 100, fout);
		            		fout.flush();
		            	} finally {
		            		fout.close();
		            	}
		            	// Native code gets the path only after the file is written and closed; any
		            	// failure along the way shows a toast instead.
		            	AndroidToolsForNative.nativedoOpenAlbumResult(path);
		            }
		            catch (Exception  e) {
		            	e.printStackTrace();
		                Toast.makeText(this, "内存不够 创建失败", Toast.LENGTH_SHORT).show();
					}
		           
	            }  
	        }  
			
		}
		
		public static void sendMSG_UpdateMediaImages(String path)
		{
			Message msg = Message.obtain();
			msg.what = MYhander.UPDATA_MEDIAIMAGE;
			Bundle b = new Bundle();
			b.putString("imagepath", path);
			msg.setData(b);
			myhandler.sendMessage(msg);
		}
		public void updateMediaImage(String path)
		{
			// Passes the path to the AlbumUtils instance obtained for this activity.
			AlbumUtils.shareAlbumUtils(this).installImagetoAlbum(path);
		}
		
		/**
		 * Created lazily by the OPEN_USERCENTER case and kept for reuse.
		 */
		private KLUserDialog userDialog=null;
		//显示退出Dialog
		public void showCloseAppDialog()
		{
			// Back-press gate: a call more than 2000 ms after the last one only shows a hint toast
			// and restarts the timer, while a call within 2000 ms opens an exit dialog. Example:
			// presses at 0 and 1500 ms open it; presses at 0 and 2500 ms only show the toast
			// again.
			long currenttime = System.currentTimeMillis();
			if ((currenttime-exitdialogtime)<2000)
			{
				// The timer restarts here too, so another quick press soon after opens another
				// dialog.
				exitdialogtime = System.currentTimeMillis();

				// The same time threshold as in PLAY_END chooses the ad-style exit view over the
				// plain dialog.
				if (System.currentTimeMillis()/1000 > 1500777174)
				{
				ExitFullADSView dialog  = new ExitFullADSView(this, new ExitFullADSView.ExitFullADSDelegate()
				{
					public void okbtnClick(ExitFullADSView view)
					{
						// This branch only asks native code to close; it does not queue EXIT_APP
						// itself.
						AndroidToolsForNative.nativeCloseApp();
					}

					public void canclebtnClick(ExitFullADSView view)
					{
						view.dismiss();
					}
				});
				dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
					
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode,
							KeyEvent event) {
						// Consumes the first back event so that back cannot dismiss the ad exit
						// view; repeats and other keys pass through.
						if (keyCode == KeyEvent.KEYCODE_BACK
		                        && event.getRepeatCount() == 0)
		                {
		                    return true;
		                }
		                else {
		                    return false;
		                }
					}
				});
				dialog.show();
				}
				else
				{
				AlertDialog dialog  = new AlertDialog.Builder(this)
					.setTitle(R.string.DialogTitle)
					.setMessage(R.string.closeAppMsg)
					.setNegativeButton(R.string.positiveBtn, new DialogInterface.OnClickListener() {

						//单击事件:确定退出应用   
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							AndroidToolsForNative.nativeCloseApp();
							// Queued after native code is told, so the process ends once the
							// handler reaches EXIT_APP.
							sendMSG_Exitapp();
						}
				})
				.setPositiveButton(R.string.negativeBtn, new DialogInterface.OnClickListener() {
					//单击事件
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						//——取消关闭应用
						AndroidToolsForNative.nativeCancleCloseApp();
					}
				})
				.create();
				dialog.show();
				}
			}
			else
			{
				exitdialogtime = System.currentTimeMillis();
				Toast.makeText(context, R.string.exittishi , Toast.LENGTH_SHORT).show();
			}
			
			
			
		}
		
		public static void sendMSG_ColoseAPPDialog()
		{
			myhandler.sendEmptyMessage(MYhander.EXIT_DIALOG);
		}
		
		public static void sendMSG_Exitapp()
		{
			myhandler.sendEmptyMessage(MYhander.EXIT_APP);
		}
		
		
		public static void sendMSG_PlayVedio()
		{
			myhandler.sendEmptyMessage(MYhander.PLAY_WEDIO);
		}
		private void playVedio()
		{
			Intent playIntent = new Intent(this, VedioActivity.class);
			// Request code 3 makes onActivityResult send PLAY_END when the video activity returns,
			// whatever its result code.
			startActivityForResult(playIntent, 3);
		}
		
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			Log.e("Chirstmas","#######################playend::"+"requestCode:"+requestCode+"resultCode:"+resultCode);
			 // The two request codes are checked separately; any other code only reaches the log.
			 if ( requestCode == 3)
			 {
				myhandler.sendEmptyMessage(MYhander.PLAY_END);
		     }
        	if (requestCode  ==2)
        	{
        		doonActivityResult(requestCode,resultCode, data);
        	}
		}
		

		public static  boolean isNetWork()
		{
			// Reads the static context, so it needs onCreate to have run.
			return NetWorkIsConnect.theNetIsOK(context);
		}
		
		//发送统计信息Umeng
		
		public static void sendMSG_UmengAnalytics(String event_id, int type)
		{
			Log.d(UmengAnalytics.class.getName(), "event_id:" +event_id + "\t" + "type:" +type);
			Message msg = Message.obtain();
			msg.what = MYhander.UMENG_ANALYTICS;
			Bundle b = new Bundle();
			b.putString("event_id", event_id);
			b.putInt("event_type", type);
			msg.setData(b);
			myhandler.sendMessage(msg);
			
		}
		
		private void UmengAnalytics(String event_id,int event_type)
		{
			// Delegates to the UmengAnalytics instance obtained for this activity.
			UmengAnalytics.shareUmengAnalytics(this).handerEvent(event_id, event_type);
		}
		
	//推送
		/**
		 * 添加调用插屏广告的消息——从其他渠道下载
		 */
		public static void sendMSG_downApp(String path)
		{
			
			
			Message msg = Message.obtain();
			msg.what = MYhander.PUSH_DOWN_APP;
			Bundle b = new Bundle();
			b.putString("app_path", path);
			msg.setData(b);
			myhandler.sendMessage(msg);
		}
		
		/**
		 * 下载
		 * @param path
		 */
		@SuppressLint("NewApi")
		private void pushDownApp(String path)
		{
			Log.d(DonutGameActivity.class.getName(), "down path:" +path);
			// Without a network only a toast is shown, but the ads_click event below is counted
			// either way.
			if (NetWorkIsConnect.theNetIsOK(this))
			{
				PushDownManager p= new PushDownManager(this);
			 	p.pushDownAppfromOtherMarket(path);
			}
			else
			{
				Toast.makeText(this, R.string.NetError, Toast.LENGTH_SHORT).show();
			}
			
			UmengAnalytics("ads_click", 0);
		}
		
		private void addShortcut()
		{
			//设置主程序在home屏有快捷方式
	         
		    Intent addShortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		    // 不允许重复创建
		    addShortcut.putExtra("duplicate", false);
		    addShortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, R.string.app_name);
		                // 快捷方式的图标
		    Parcelable icon = Intent.ShortcutIconResource.fromContext(this, R.drawable.icon);
		    addShortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);
		                // 快捷方式的动作
		    Intent shortcutIntent = new Intent(this, DonutGameActivity.class);
		    // Tapping the shortcut launches this activity. The broadcast is sent on every
		    // onCreate, and the duplicate extra is set to false.
		    addShortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
		                // 发送广播
		     sendBroadcast(addShortcut);
		}
		
		public static void sendMSG_CantOpenScene(int i)
		{
			Message msg = Message.obtain();
			msg.what = MYhander.SHOWCANNOTGETMSG;
			msg.arg1 = i;
			myhandler.sendMessage(msg);
		}
		//给出提示语言
		
		private void CantOpenScene(int i)
		{
			// cannotgetmsg is used as a format string, and i is inserted into it through
			// String.format.
			Resources res = this.getResources();
			new AlertDialog.Builder(this)
			.setTitle(R.string.DialogTitle)
			.setMessage(String.format(res.getString(R.string.cannotgetmsg),i))
			.setPositiveButton(R.string.positiveBtn, new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					
				}
			}).create().show();
			
		}
		
		 //调用全屏广告；
		public void showFullADS()
		{
			// The ad view is added over the whole content area, on top of the game view; callback
			// reports the movie end when showEnd fires.
			FullADSView fullADSView = new FullADSView(this);
			fullADSView.setCallBack(callback);
			ViewGroup.LayoutParams  params = new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			this.addContentView(fullADSView, params);
			
			fullADSView.makeADS(5, "full_ads");
			
		}
		/**
		 * Shared by every FullADSView this activity creates; showEnd switches to the GL thread
		 * before it calls native code.
		 */
		FullADSView.FullADSCallback  callback = new FullADSView.FullADSCallback()
		{
			public void showEnd(FullADSView view)
			{
				DonutGameActivity.this.runOnGLThread(new Runnable() {
					
					@Override
					public void run() {
						AndroidToolsForNative.nativePlayMovieEnd();
					}
				});
			}
		};
		
		public static   void  sendMSG_openUsercenter()
		{
			myhandler.sendEmptyMessage(MYhander.OPEN_USERCENTER);
		}
		
		public static   void  sendMSG_toMore()
		{
			// Has the same effect as sendEmptyMessage(TO_MORE).
			Message msg = Message.obtain();
			msg.what = MYhander.TO_MORE;
			myhandler.sendMessage(msg);
		}
		
		//更多畅销应用
		public static   void  sendMSG_MoreAPPClick()
		{
			myhandler.sendEmptyMessage(MYhander.MoreAPP);
		}
		//更多畅销应用
		public void moreAppClick()
		{
			Log.v("click more app","more app");
		 	// Both moreAppClick and toMore open MoreActivity; this one uses the activity as
		 	// context, and toMore uses the application context.
		 	Intent moreIntent = new Intent(this, MoreActivity.class);
		 	startActivity(moreIntent);
		}
		
		public void toMore()
		{
			Intent intent = new Intent(getApplicationContext() ,MoreActivity.class);
			startActivity(intent);
		}
		 // 兑换码（召唤码）
		public static   void  sendMSG_CDKey(int tag)
		{
			Message msg = Message.obtain();
			msg.what = MYhander.CDKey;
			Bundle b = new Bundle();
			b.putInt("CDKey", tag);
			msg.setData(b);
			myhandler.sendMessage(msg);
		}
		
		//	发送支付请求
		public static   void  sendMSG_OrderGoods_360(int tag)
		{
			Log.e("sendMSG_OrderGoods_360===========", ""+tag);
			Message msg = Message.obtain();
			msg.what = MYhander.Q360_ORDER_GOODS;
			Bundle b = new Bundle();
			b.putInt("tag", tag);
			msg.setData(b);
			myhandler.sendMessage(msg);
		
		}
		
		private void Q360OrderGoods(int tag)
		{
			// 向360支付服务请求支付商品tag，把结果告诉游戏
			final int state = Q360Pay.orderGoods(tag);
			DonutGameActivity.this.runOnGLThread(new Runnable() {
				public void run() {
					AndroidToolsForNative.native360OrderBack(state);
				}
			});
		}
		
		/**
		 * Handles results from the exchange-code dialog. withReceiver parses the reply as JSON
		 * with a code field; withError shows the error text as a toast.
		 */
		public ExchangeCodeDialog.ExchangeCodeCallBack  callback_CDKey = new ExchangeCodeDialog.ExchangeCodeCallBack() {
			
			@Override
			public void withReceiver(ExchangeCodeDialog dialog, String data) {
				System.out.println(data);
				 
				try {
					JSONObject jo = new JSONObject(data);
					// The code is read as a string and then parsed, so a missing or non-numeric
					// code lands in the catch and shows the generic error. Example:
					// {"code":"9605"} shows the used-code toast and leaves the dialog open.
					int code = Integer.parseInt(jo.getString("code"));
					switch (code) {
					case 0:
						//					在这触发兑换码的方法
						Toast.makeText(DonutGameActivity.this, R.string.exchangecode_success, Toast.LENGTH_SHORT).show();
						// Only success dismisses the dialog, and every error code leaves it open
						// for another try; success then goes through myhandler to the
						// SUCCESS_CDKey case.
						dialog.dismiss();
						DonutGameActivity.myhandler.sendEmptyMessage(MYhander.SUCCESS_CDKey);
						break;
					case 9605:	//——兑换码已使用
						Toast.makeText(DonutGameActivity.this, R.string.exchangecode_used, Toast.LENGTH_SHORT).show();
						break;
					case 9606:	//——兑换码已过期
						Toast.makeText(DonutGameActivity.this, R.string.exchangecode_invalid, Toast.LENGTH_SHORT).show();
						break;
					case 9607:	//——兑换码不存在
						Toast.makeText(DonutGameActivity.this, R.string.exchangecode_notexits, Toast.LENGTH_SHORT).show();
						break;

					default:
						Toast.makeText(DonutGameActivity.this, R.string.exchangecode_error, Toast.LENGTH_SHORT).show();
						break;
					}
				

				} catch (JSONException | NumberFormatException e) {
					e.printStackTrace();
					Toast.makeText(DonutGameActivity.this, R.string.exchangecode_error, Toast.LENGTH_SHORT).show();
				}
				
			}
			
			@Override
			public void withError(ExchangeCodeDialog dialog, String data) {
				System.out.println(data);
				Toast.makeText(DonutGameActivity.this, data, Toast.LENGTH_SHORT).show();
		 				
			}
		}; 

}
