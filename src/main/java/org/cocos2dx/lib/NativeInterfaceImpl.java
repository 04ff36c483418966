/*
 * Bridges between game code and the Android side by holding requests and results in public fields.
 * The I-prefixed methods record requests (sleep, multitouch, game mode, server commands, posts,
 * leaderboard display) as flags and parsed values; other code polls these through the Is/Get
 * accessors and resets them through the Set methods. Byte results go out through the native
 * IFileReadResult as an array plus a length, and each IGet result getter also clears gMoaiDone.
 * User data is stored in one file, kept in external app storage when it is mounted and in internal
 * app storage otherwise.
 */
package org.cocos2dx.lib;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class NativeInterfaceImpl implements NativeInterface {
	public static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
	public static final String[] PERMISSIONS =
			new String[] {"publish_stream", "read_stream", "offline_access"};
	/**
	 * Static, so it is shared by every instance; the most recently constructed instance's context
	 * is the one used for URL launches, file access and the dialog.
	 */
	protected static Context mContext;
	/**
	 * Set by downloadPicture; MyRunnable dismisses it, so that runnable needs downloadPicture to
	 * have run first.
	 */
	private static ProgressDialog dialog;
	private static Handler handler;
	private static Bitmap downloadBitmap;
	private Thread downloadThread;
	private Cocos2dxGLSurfaceView mGLView;
	
	public NativeInterfaceImpl(Context ctx){
		mContext = ctx;
	}
	
	public void setView(Cocos2dxGLSurfaceView view){
		mGLView = view;
	}
	
	public Object onRetainNonConfigurationInstance() {
		return downloadThread;
	}
	
	/**
	 * The dialog is shown and then hidden at once, and the thread is stored so
	 * onRetainNonConfigurationInstance can hand it back.
	 */
	public void downloadPicture() {
		dialog = ProgressDialog.show(mContext, "Download", "downloading");
		dialog.hide();
		downloadThread = new MyThread();		
	}
	
	public void ITurnLoadingOn(int mOn)
	{
	}

	public void ITurnLoadingOff(int mOn)
	{
	}

	/** スリープモードを受け取る.
	 * @param mOn sleepMode
	 */
	public boolean sleepMode = false;
	/**
	 * Any positive value turns sleep mode on; zero or a negative value turns it off.
	 * ISetMultiTouch and ISetOnGameMode follow the same rule.
	 */
	public void ITurnSleepMode(int mOn)
	{			
		if(mOn > 0){
			sleepMode = true;
		}
		else{
			sleepMode = false;
		}
	}
	public boolean IsTurnSleepMode()
	{
		return sleepMode;
	}
	
	
	/** マルチタッチモードを受け取る.
	 * @param mTouch multiTouch
	 */
	public boolean isMultiTouch = false;
	public void ISetMultiTouch(int mTouch)
	{
		if(mTouch > 0){
			isMultiTouch = true;
		}
		else{
			isMultiTouch = false;
		}
	}
	public boolean IsMultitouch()
	{
		return isMultiTouch;
	}
	
	/** ゲームスタートモード
	 * @param mGameOn gameOn
	 */
	public boolean isGameOn = false;
	public void ISetOnGameMode(int mGameOn)
	{
		if(mGameOn > 0){
			isGameOn = true;
		}
		else{
			isGameOn = false;
		}
	}
	public boolean IsOnGameMode()
	{
		return isGameOn;
	}


	/** on url open */
	public void IApplicationOpenURL(String urlText)
	{
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse(urlText));
		mContext.startActivity(i);
	}


	/* user-data-file open */
	public int IFileRead(int fID)
	{
		int ret=0;
		String state = Environment.getExternalStorageState();
		File userDataFile;
		// IFileWrite picks the location the same way, so data written while external storage was
		// mounted is not found here once it is unmounted.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			userDataFile = new File(mContext.getExternalFilesDir(null), "LodeRunner_userdata");
		} else {
			userDataFile = new File(mContext.getFilesDir(), "LodeRunner_userdata");
		}
		try (FileInputStream in = new FileInputStream(userDataFile)) {
			byte [] u_Data = new byte[50*1024];
			// A single read into a 50 KiB buffer, so a longer file is cut off, and read may return
			// fewer bytes than are available. An empty file makes read return -1, and that -1 is
			// passed on as the length.
			int length = in.read(u_Data);
			IFileReadResult(u_Data,length);
			in.close();
			ret = 1;
		}
		catch(FileNotFoundException e) {
			e.printStackTrace();
		}
		catch(IOException ie) {
			ie.printStackTrace();
		}
		return ret;
	}

	/**
	 * Replaces the whole file with userData and returns 1; it returns 0 if the file cannot be
	 * opened or written.
	 */
	public int IFileWrite(byte[] userData)
	{
		int ret=0;
		String state = Environment.getExternalStorageState();
		File userDataFile;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			userDataFile = new File(mContext.getExternalFilesDir(null), "LodeRunner_userdata");
		} else {
			userDataFile = new File(mContext.getFilesDir(), "LodeRunner_userdata");
		}
		try (FileOutputStream out = new FileOutputStream(userDataFile)) {
			out.write(userData);
			out.flush();
			out.close();
			ret = 1;
		}
		catch(FileNotFoundException e) {
			e.printStackTrace();
		}
		catch(IOException ie) {
			ie.printStackTrace();
		}
		return ret;
	}
	
	
	public native void IFileReadResult(byte[] data, int length);
	public native void allocNativeBuffer(int allocCount);
	
	@Override
	public native void nativeAccel(float x, float y, float z);
	
	@Override
	public native void nativeInit(int w, int h);
	

	/* Moai Server Command */
	public native void SendString(String serverAddr);
	
	/**
	 * Must run only after downloadPicture has set the static dialog.
	 */
	public static class MyRunnable implements Runnable{
		public void run() {
			dialog.dismiss();
		}
	}
	
	public static class MyThread extends Thread {
		public void run() {
			try {
				Thread.sleep(5000);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
	
	public int moaiIndex;
	public String moaiString;
	public int GetMoaiIndex(){
		return moaiIndex;
	}
	public void SetMoaiIndex(int i){
		moaiIndex = i;
	}
	public String GetMoaiString(){
		return moaiString;
	}
	
	public boolean isMoai = false;
	public void SetMoai(boolean moai){
		isMoai = moai;
	}
	public boolean IsMoai(){
		return isMoai;
	}

	public int gameBestScore;
	public int gameLevel;
	public long gameBestTime;
	public String gameCurrentTime;
	public String gameUserId;
	public String gameUserLocation;
	public String deviceId;
	public int achievementId;
	public int achievementStep;
	
	public int GetGameBestScore()
	{
		return gameBestScore;
	}
	
	public int GetGameLevel()
	{
		return gameLevel;
	}
	
	public long GetGameBestTime()
	{
		return gameBestTime;
	}
	
	public String GetGameCurrentTime()
	{
		return gameCurrentTime;
	}
	
	public String GetGameUserId()
	{
		return gameUserId;
	}
	
	public String GetGameUserLocation()
	{
		return gameUserLocation;
	}
	
	public String GetDeviceId()
	{
		return deviceId;
	}
	
	public int GetAchievementsId()
	{
		return achievementId;
	}
	
	public int GetAchievementsStep()
	{
		return achievementStep;
	}
	
	/* parses the '&'-separated request according to the command index */
	public int IServerCommand(String httpRequest,int size){
		moaiString = httpRequest;
		moaiIndex = size;
		if(moaiIndex == 1){
		}
        else if(moaiIndex == 2){
        	gameLevel = Integer.valueOf(moaiString);
		}
        else if(moaiIndex == 3){
        	// Splitting stops after as many tokens as the array holds, so extra fields are
        	// ignored, and missing fields stay null. For example, with index 3, "120&00:30" sets
        	// gameBestScore to 120 and gameCurrentTime to "00:30".
        	String tokens[] = new String[2];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			gameBestScore = Integer.valueOf(tokens[0]);
			gameCurrentTime = tokens[1];
		}
        else if(moaiIndex == 4){
        	String tokens[] = new String[3];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			// The first field is stored plus one. For example, "2&95&t" gives gameLevel 3,
			// gameBestTime 95 and gameCurrentTime "t".
			gameLevel = Integer.valueOf(tokens[0])+1;
			gameBestTime = Long.valueOf(tokens[1]);
			gameCurrentTime = tokens[2];
		}
        else if(moaiIndex == 5){
        	String tokens[] = new String[6];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			// Fields 3 and 4 are read into the array but not used.
			gameUserLocation = tokens[0];
			gameUserId = tokens[1];
			gameBestScore = Integer.valueOf(tokens[2]);
			gameCurrentTime = tokens[5];
		}
        else if(moaiIndex == 6){
        	String tokens[] = new String[6];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			gameUserLocation = tokens[0];
			gameUserId = tokens[1];
			gameBestTime = Long.valueOf(tokens[2]);
			gameLevel = Integer.valueOf(tokens[4])+1;
			gameCurrentTime = tokens[5];
		}
        else if(moaiIndex == 7){
        	String tokens[] = new String[3];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			deviceId = tokens[0];
			achievementId = Integer.valueOf(tokens[1])+1;
			achievementStep = Integer.valueOf(tokens[2]);
		}
        else if(moaiIndex == 8){
        	String tokens[] = new String[3];
        	int i = 0;
			for (String token : moaiString.split("&")) {
				if (i >= tokens.length) {
					break;
				}
				tokens[i] = token;
				i++;
			}
			deviceId = tokens[0];
		}
		// Reached only when every numeric field parsed; otherwise the NumberFormatException from
		// valueOf propagates and isMoai is left unchanged.
		isMoai = true;
		return 0;
	}
	
	int readMaxCount = 1024;
	byte [] readBuf = new byte[readMaxCount];
	public String gBScore[] = new String[10];
	public String gBestScore;
	public String gBestTime;
	public int gBestTimeRank;
	public int gBestScoreRank;
	public String gUserName[] = new String[100];
	public boolean gMoaiDone = false;
	public boolean gMoaiFailed = false;
	public boolean gFacebookFailed = false;
	public byte [] gAchievements = new byte[20];
	
	public void SetFacebookFailed(boolean fail)
	{
		gFacebookFailed = fail;
	}
	
	public void SetMoaiFailed(boolean fail)
	{
		gMoaiFailed = fail;
	}
	
	/**
	 * Facebook failure takes priority (99) over server failure (88). Otherwise the result is the
	 * last command index once gMoaiDone is set, and 0 while it is not. The argument is not used.
	 */
	public int IGetMoaiDone(int i)
	{
		int ret = 0;
		if(gFacebookFailed){
			ret = 99;
		}
		else if(gMoaiFailed){
			ret = 88;
		}
		else{
			if(IsMoaiFinish()){
				ret = moaiIndex;
			}
		}
		return ret;
	}
	
	public int IGetUserName(int i) {
		String theString = "TestUser";
		byte [] u_Data = theString.getBytes();
		int ret = theString.length();
		IFileReadResult(u_Data,ret);
		return ret; 
	}
	
	/**
	 * i must index an entry in gBScore (0 to 9) that has been filled by SetBScore. The length
	 * passed is the string's character count.
	 */
	public int IGetBestScore(int i) {
		int ret = gBScore[i].length();
		byte [] u_Data = gBScore[i].getBytes();
		IFileReadResult(u_Data,ret);
		// Clearing the done flag means IsMoaiFinish and IGetMoaiDone report nothing new until
		// SetMoaiFinish(true) is called again.
		gMoaiDone = false;
		return ret; 
	}
	
	public int IGetBestTime(int i) {
		byte [] u_Data = gBestTime.getBytes();
		int ret = gBestTime.length();
		IFileReadResult(u_Data,ret);
		gMoaiDone = false;
		return ret; 
	}
	
	public int IGetBestTimeRank(int i) {
		gMoaiDone = false;
		return gBestTimeRank; 
	}
	
	public int IGetBestScoreRank(int i) {
		gMoaiDone = false;
		return gBestScoreRank; 
	}
	
	public boolean IsMoaiFinish()
	{
    	return gMoaiDone;
	}
	
	public void SetMoaiFinish(boolean done)
	{
		gMoaiDone = done;
	}
	
	/**
	 * i must be between 0 and 99, the size of gUserName.
	 */
	public void SetUserName(int i,String name)
	{
	gUserName[i] = name;
	}

	public void SetBestScore(String score)
	{
	gBestScore = score;
	}
	
	public void SetBScore(int idx,String score)
	{
	gBScore[idx] = score;
	}
	
	public void SetBestTime(String time)
	{
	gBestTime = time;
	}
	
	public void SetBestTimeRank(int i)
	{
	gBestTimeRank = i;
	}
	
	public void SetBestScoreRank(int i)
	{
	gBestScoreRank = i;
	}

	/**
	 * i must be between 0 and 19. Each slot holds 1 or 0, and IGetAchievements sends all 20 slots
	 * at once.
	 */
	public void SetAchievements(int i,boolean done)
	{
		if(done){
			gAchievements[i] = 1;
		}
		else{
			gAchievements[i] = 0;
		}
	}
	
	public int IGetAchievements(int i)
	{
		int ret = 20;
		IFileReadResult(gAchievements,ret);
		gMoaiDone = false;
		return ret;
	}
	
	public boolean isFinish = false;
	public void IExitGame(int mExit){
		isFinish = true;
	}
	public boolean IsGameFinsh(){
		return isFinish;
	}

	/* facebook */
	protected boolean isFacebook = false;
	public int facebookIndex = 0;
	public String facebookString;
	/**
	 * Resets the index to 0 so a login is told apart from a post, which stores its own fbid.
	 */
	public void ILoginFacebook(int id){
		facebookIndex = 0;
		isFacebook = true;
    }

	/**
	 * Always returns 1. The message and id wait in fields until they are read through
	 * GetFacebookString and GetFacebookIndex.
	 */
	public int IPostToFacebook(String message,int fbid){
		facebookString = message;
		facebookIndex = fbid;
		isFacebook = true;
		return 1;
    }
	
	public int GetFacebookIndex(){
		return facebookIndex;
	}
	
	public String GetFacebookString(){
		return facebookString;
	}
	
	public void SetFacebook(boolean fb){
		isFacebook = fb;
	}
	
	public boolean IsFacebook(){
		return isFacebook;
	}
	

	/* Game Center*/
	public boolean isShowGameCenterLeaderBoard = false;
	public boolean isShowGameCenterAchievements = false;


	/**
	 * Sets both display flags, as IShowGameCenterAchievements also does, so either call makes both
	 * IsShow accessors return true. The id is not used.
	 */
	public void IShowGameCenterLeaderBoard(int id)
	{
		isShowGameCenterLeaderBoard = true;
		isShowGameCenterAchievements = true;
	}

	public void IShowGameCenterAchievements(int id)
	{
		isShowGameCenterLeaderBoard = true;
		isShowGameCenterAchievements = true;
	}

	public boolean IsShowGameCenterLeaderBoard()
	{
		return isShowGameCenterLeaderBoard;
	}

	public boolean IsShowGameCenterAchievements()
	{
		return isShowGameCenterAchievements;
	}
	
}
