/*
 * Wraps one ad SDK session behind a singleton tied to the first Activity passed in. JoyAd serves
 * non-banner ads and JoyBannerAd serves the banner. GetInstance builds the object once, and the
 * constructor calls initAd on that Activity. ShowBannerAd does the banner work on the UI thread
 * and re-initializes the banner whenever the requested position changes. DestroyAd tears down both
 * ad objects and clears the singleton, so the next GetInstance builds a fresh one.
 */
package com.gardavan.ldzjjmkx;

import android.app.Activity;

import com.letang.adunion.JoyAd;
import com.letang.adunion.JoyBannerAd;
import com.letang.adunion.JoyBannerAdPosition;

public class AdunionIns{
	
	/**
	 * Shared instance; it stays null until GetInstance runs and is set back to null by DestroyAd.
	 */
	private static AdunionIns mInstanceAdunion = null;

	private JoyAd mAd = null;      //这是adunion（乐堂公司）的广告类，用于播放除banner以外的广告
	
	private Activity mAdAct = null; 

	private boolean mIsBannerInited = false; //标识是否已初始化了banner
	
	private JoyBannerAd mBanner = null;  //banner广告类
	
	private boolean mIsAdInit = false;

	private JoyBannerAdPosition mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;  //display the banner on left-top position
	
	/**
	 * Set when the requested banner position differs from the last one, and cleared on the UI
	 * thread once the banner is re-initialized.
	 */
	private boolean mInitBanner = false;

	private AdunionIns(Activity act){
		// The flag is a fresh false on each construction, so this block runs exactly once per
		// instance.
		if(!mIsAdInit){
			mIsAdInit = true;
			if(mAd == null){
				mAd = new JoyAd();
			}
			mAdAct = act;
			mAd.initAd(mAdAct);
			if(mBanner == null){
				mBanner = new JoyBannerAd();
			}
		}
	}
	
	/**
	 * The Activity from the first call is kept, and later calls ignore act until DestroyAd clears
	 * the instance.
	 */
	public static AdunionIns GetInstance(Activity act){
		if(mInstanceAdunion == null){
			mInstanceAdunion = new AdunionIns(act);
		}
		return mInstanceAdunion;
	}
	
	public void InitAds(){

	}
	
	public void ShowBannerAd(JoyBannerAdPosition pos){	
		// Example: last position POS_LEFT_TOP and a different pos requested sets mInitBanner, so
		// the runnable calls initBannerAd again with the new position.
		if(!mShowPosition.equals(pos))
			mInitBanner = true;
		mShowPosition = pos;
		// mShowPosition is read when the runnable runs, so two quick calls both show at the later
		// position.
		mAdAct.runOnUiThread(new Runnable() {
			public void run() {
				if(!mIsBannerInited || mInitBanner){
					mBanner.initBannerAd(mAdAct,mShowPosition); //初始化并显示banner
					mIsBannerInited = true;
					mInitBanner = false;
				}
				if(mBanner != null && mInstanceAdunion != null)
					mBanner.showBannerAd();
			}
		});
	}
	
	public void CloseBannerAd(){
		if(mBanner != null && mInstanceAdunion != null)
			mBanner.closeBannerAd();
	}
	
	public void ShowAds(String adpoint){
		if(mInstanceAdunion!=null&&mAd!=null){
			mAd.showAd(adpoint);   //显示除banner以外的广告
		}
	}

	
	public void ResumeAd(){
		if(mInstanceAdunion!=null&&mAd!=null){
			mAd.resumeAd(mAdAct);  //resume支撑广告的一些操作
		}
	}
	
	public void DestroyAd(){
		if(mInstanceAdunion!=null&&mAd!=null){
			mAd.destroyAd();  //destroy支撑广告的一些操作、释放使用的内存
		}
		if(mInstanceAdunion!=null&&mBanner!=null){
			mBanner.destroyBannerAd();
		}
		// After this, the null checks on mInstanceAdunion in the other methods skip SDK calls made
		// on this old object.
		mInstanceAdunion = null;
		mAdAct = null;
		mIsBannerInited = false;
		mShowPosition = JoyBannerAdPosition.POS_LEFT_TOP;
		mBanner = null;
		mAd = null;
		mIsAdInit = false;
	}
	
	/**
	 * After DestroyAd this creates a JoyAd without calling initAd.
	 */
	public boolean haveSupportAd(){
		if(mAd == null){
			mAd = new JoyAd();
		}
		return mAd.haveSupportAd();
	}
	
	public int getSwitchTime(){   //获取广告切换时间
		if(mAd == null){
			mAd = new JoyAd();
		}
		return mAd.getSwitchTime();
	}
}
