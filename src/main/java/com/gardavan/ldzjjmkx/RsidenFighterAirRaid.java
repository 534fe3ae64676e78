/*
 * Hosts the Cocos2d-x game and links its native library to in-app purchases. Each
 * send_billing_for_* method posts a message code from 1 to 9 to mHandler. The handler maps that
 * code to a paycode and calls showBillingDialog, which records the paycode in BillingType, shows a
 * progress dialog and orders one unit. IAPListener then calls orderBombSuccess or orderFaild,
 * which match BillingType back to one native modifyfor* method and queue it on the GL thread with
 * true or false. onCreate must run first, because it sets the static instance and purchase and
 * starts SDK init.
 */
package com.gardavan.ldzjjmkx;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;

public class RsidenFighterAirRaid extends Cocos2dxActivity{

	private ProgressDialog mProgressDialog;

	/**
	 * Set in onCreate and shared by showBillingDialog and orderBomb.
	 */
	public static Purchase purchase;
	private Button billButton;
	private Button billNextButton;
	private Button cleanButton;
	private Button queryButton;
	private Button unsubButton;
	private Context context;
	private IAPListener mListener;
	private EditText mPaycodeView;
	private EditText mProductNumView;
	
	/**
	 * Both statics are assigned the same activity in onCreate.
	 */
	static Activity activity;
	/**
	 * Handler code n selects the nth of these paycodes, and the result chains compare against the
	 * same strings; if two values were equal, the earlier branch would always win.
	 */
	public static final String BILLING_LOGINPACKS = "YOUR_PAYCODE_01"; //在MM注册的商品
	public static final String BILLING_LEVELPACKS = "YOUR_PAYCODE_02"; //在MM注册的商品
	public static final String BILLING_GAMERESURRECTION = "YOUR_PAYCODE_03"; //在MM注册的商品
	public static final String BILLING_PURCHASESHIELD = "YOUR_PAYCODE_04"; //在MM注册的商品
	public static final String BILLING_BUYMINIGUN = "YOUR_PAYCODE_05"; //在MM注册的商品
	public static final String BILLING_PURCHASEMISSILE = "YOUR_PAYCODE_06"; //在MM注册的商品
	public static final String BILLING_UNLOCKFIGHTER = "YOUR_PAYCODE_07"; //在MM注册的商品
	public static final String BILLING_UNLOCKLEVEL = "YOUR_PAYCODE_08"; //在MM注册的商品
	public static final String BILLING_UNLOCKALLFIGHTER = "YOUR_PAYCODE_09"; //在MM注册的商品
	/**
	 * Holds the most recent paycode passed to showBillingDialog; it is null before the first order
	 * and is not reset after a result.
	 */
	private static String BillingType;
    /**
     * Null until onCreate; the send_billing_for_* methods do nothing while it is null.
     */
    private static RsidenFighterAirRaid instance = null;
	private static final String APPID = "YOUR_APP_ID"; //替换为自己代码中的appId

	private static final String APPKEY = "YOUR_APP_KEY"; //替换为自己代码中的appKey
	
    /**
     * Built during activity construction on the main thread, so handleMessage and the billing
     * dialog run there; codes outside 1 to 9 select nothing.
     */
    public Handler mHandler = new Handler() {
    	@Override
    	public void handleMessage(Message msg) {
    		switch(msg.what) {
    		case 1:
    			showBillingDialog(context,BILLING_LOGINPACKS);    
   
    			break;
    		case 2:
    			showBillingDialog(context,BILLING_LEVELPACKS);  
 				break;	
    		case 3:
    			showBillingDialog(context,BILLING_GAMERESURRECTION);   
   	
 				break;
    		case 4:
    			showBillingDialog(context,BILLING_PURCHASESHIELD);      			 				
 				break;	
 			case 5:
 				showBillingDialog(context,BILLING_BUYMINIGUN); 
 				break;
 			case 6:
 				showBillingDialog(context,BILLING_PURCHASEMISSILE); 
 				break;
 			case 7:
 				showBillingDialog(context,BILLING_UNLOCKFIGHTER); 
 				break;
 			case 8:
 				showBillingDialog(context,BILLING_UNLOCKLEVEL); 
 				break;
 			case 9:
 				showBillingDialog(context,BILLING_UNLOCKALLFIGHTER); 
 				break;
    		}
    		super.handleMessage(msg);
    	}
    };
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The statics are set immediately so that later send calls and listener callbacks can
        // reach this activity.
        activity = this;
        instance = this;
        
        // Created up front; showProgressDialog rebuilds it only if it is null.
        mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("\u7487\u98ce\u25e2\u934a\ufffd..");
		
		context = this;
		
		// The listener needs this activity to dismiss the dialog, and the handler to receive the
		// init result.
		IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);

		// 初始化操作
		purchase = Purchase.getInstance();
		// A setAppInfo failure is only printed, and init is still attempted afterwards.
		try {

			// 初始化应用信息
			purchase.setAppInfo(APPID, APPKEY);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			// The outcome arrives later through IAPListener.onInitFinish, not as a return value.
			purchase.init(context,mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void showBillingDialog(Context context,String paycode){
    	    instance.mGLSurfaceView.queueEvent(new Runnable() {

				@Override
				public void run() {
				}
			});
			
		// Must be stored before order is called, because the billing callback uses BillingType to
		// decide which native modifier to run.
		BillingType = paycode;
		System.out.println("*********paycode ="+paycode);
		showProgressDialog();
    	// The quantity is always one unit per order.
    	int number = 1;
		purchase.order(context, paycode, number,mListener);
    }
    
    private void showProgressDialog(){
		if(mProgressDialog == null){
			mProgressDialog = new ProgressDialog(this);
			mProgressDialog.setIndeterminate(true);
			mProgressDialog.setMessage("\u7487\u98ce\u25e2\u934a\ufffd....");
		}
		// The isShowing check keeps a second order from calling show on a dialog that is already
		// visible.
		if (!mProgressDialog.isShowing()) {
			mProgressDialog.show();
		}
	}
    
    public void dismissProgressDialog() {
		// Does nothing when there is no dialog or it is hidden, so every listener callback can
		// call it.
		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}
	}    
    
    /**
     * Posts through the handler instead of calling showBillingDialog directly, so the order starts
     * on the handler's thread; code 1 selects BILLING_LOGINPACKS.
     */
    public void send_billing_for_login(){
    	System.out.println("*******************send_billing_for_login************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 1;
    		instance.mHandler.sendMessage(msg);
    	}
    }
    
	/**
	 * Code 2 reaches showBillingDialog with BILLING_LEVELPACKS.
	 */
	public void send_billing_for_level(){
    	System.out.println("*******************send_billing_for_level************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 2;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 3 selects BILLING_GAMERESURRECTION.
	 */
	public void send_billing_for_gameresurrection(){
    	System.out.println("*******************send_billing_for_gameresurrection************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 3;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 4 selects BILLING_PURCHASESHIELD.
	 */
	public void send_billing_for_purchaseshield(){
    	System.out.println("*******************send_billing_for_purchaseshield************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 4;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 5 selects BILLING_BUYMINIGUN.
	 */
	public void send_billing_for_buymingun(){
    	System.out.println("*******************send_billing_for_buymingun************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 5;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 6 selects BILLING_PURCHASEMISSILE.
	 */
	public void send_billing_for_purchasemissile(){
    	System.out.println("*******************send_billing_for_purchasemissile************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 6;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 7 selects BILLING_UNLOCKFIGHTER.
	 */
	public void send_billing_for_unlockfighter(){
    	System.out.println("*******************send_billing_for_unlockfighter************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 7;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 8 selects BILLING_UNLOCKLEVEL.
	 */
	public void send_billing_for_unlocklevel(){
    	System.out.println("*******************send_billing_for_unlocklevel************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 8;
    		instance.mHandler.sendMessage(msg);
    	}
    }
	
	/**
	 * Code 9 selects BILLING_UNLOCKALLFIGHTER.
	 */
	public void send_billing_for_unlockallfighter(){
    	System.out.println("*******************send_billing_for_unlockallfighter************");
    	if(instance!=null){
    		Message msg = new Message();
    		msg.what = 9;
    		instance.mHandler.sendMessage(msg);
    	}
    }
    
    /**
     * Orders BILLING_LOGINPACKS directly, without setting BillingType or showing the progress
     * dialog, so its result maps to whatever BillingType already holds.
     */
    public void orderBomb(){
    	int number = 1;
    	purchase.order(context, BILLING_LOGINPACKS, number,mListener);
    }
    
    
    /**
     * Called by IAPListener on a success code; the first paycode equal to BillingType picks the
     * modifier, for example BILLING_PURCHASESHIELD queues modifyforpurchaseshield(true).
     */
    public static void orderBombSuccess(){
        		System.out.println("*******************onBillingFinish orderFaild/....************");
        		// no paycode recorded when the order did not go through showBillingDialog
        		if(BillingType == null){
        			return;
        		}
        		if(BillingType.equals(BILLING_LOGINPACKS)){
					// queueEvent runs the native call on the GL thread rather than on the thread
					// that delivered the billing callback.
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforloginpacks(true);		
						}
					});
				}else if(BillingType.equals(BILLING_LEVELPACKS)){
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforlevelpacks(true);		
						}
					});
					
				}else if(BillingType.equals(BILLING_GAMERESURRECTION)){
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforgameresurrection(true);							
						}
					});

				}else if(BillingType.equals(BILLING_PURCHASESHIELD)){	
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforpurchaseshield(true);							
						}
					});
					
				}else if(BillingType.equals(BILLING_BUYMINIGUN)){
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforbuymingun(true);							
						}
					});

				}else if(BillingType.equals(BILLING_PURCHASEMISSILE)){	
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforpurchasesemissile(true);							
						}
					});
					
				}else if(BillingType.equals(BILLING_UNLOCKFIGHTER)){	
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforunlockfighter(true);							
						}
					});
					
				}else if(BillingType.equals(BILLING_UNLOCKLEVEL)){	
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforunlocklevel(true);							
						}
					});
					
				}else if(BillingType.equals(BILLING_UNLOCKALLFIGHTER)){	
					instance.mGLSurfaceView.queueEvent(new Runnable() {
						@Override
						public void run() {
							modifyforunlockallfighter(true);							
						}
					});
					
				}
    }
    
    /**
     * Mirrors orderBombSuccess but passes false, for example BILLING_UNLOCKLEVEL queues
     * modifyforunlocklevel(false); a null BillingType does nothing.
     */
    public static void orderFaild(){
	                System.out.println("*******************onBillingFinish orderFaild/....************");
	                System.out.println("******************BillingType=="+BillingType);
	                // no paycode recorded when the order did not go through showBillingDialog
	                if(BillingType == null){
	                	return;
	                }
					if(BillingType.equals(BILLING_LOGINPACKS)){
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforloginpacks(false);		
							}
						});
					}else if(BillingType.equals(BILLING_LEVELPACKS)){
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforlevelpacks(false);		
							}
						});
						
					}else if(BillingType.equals(BILLING_GAMERESURRECTION)){
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforgameresurrection(false);		
							}
						});

					}else if(BillingType.equals(BILLING_PURCHASESHIELD)){	
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforpurchaseshield(false);		
							}
						});
						
					}else if(BillingType.equals(BILLING_BUYMINIGUN)){
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforbuymingun(false);		
							}
						});

					}else if(BillingType.equals(BILLING_PURCHASEMISSILE)){	
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforpurchasesemissile(false);		
							}
						});
						
					}else if(BillingType.equals(BILLING_UNLOCKFIGHTER)){	
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforunlockfighter(false);		
							}
						});
						
					}else if(BillingType.equals(BILLING_UNLOCKLEVEL)){	
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforunlocklevel(false);		
							}
						});
						
					}else if(BillingType.equals(BILLING_UNLOCKALLFIGHTER)){	
						instance.mGLSurfaceView.queueEvent(new Runnable() {
							@Override
							public void run() {
								modifyforunlockallfighter(false);		
							}
						});
						
					}
    }
    
    
    public static void showBar() {
    	// The timer runs for 3000 ms with a tick every 1000 ms; both callbacks are empty, so it
    	// only counts down.
    	new CountDownTimer(1000*3, 1000) {
			
			@Override
			public void onTick(long millisUntilFinished) {
			}
			
			@Override
			public void onFinish() {
			}
		}.start();
	}
    
    public static void showAD() {
	}
    
    /**
     * Returns the activity as Object, or null before onCreate has run.
     */
    public static Object getInstance() {
        return instance;
    }
   
    @Override
	protected void onDestroy() {
		Log.d("destroy","destroy game");
		super.onDestroy();
	}

    private void initAds() {
    }
    
    static {
    	// Loads libgame.so when the class is initialized, before any native method below can be
    	// called.
    	System.loadLibrary("game");
    }
    
    
    private static native void pauseTimeProgess();
    private static native void resumeTimeProgess();
    
    /**
     * Implemented in the game library; true reports a successful order and false a failed one, and
     * they are called only on the GL thread from the result chains.
     */
    private static native void modifyforloginpacks(boolean flag);
    private static native void modifyforlevelpacks(boolean flag);
    private static native void modifyforgameresurrection(boolean flag);
    private static native void modifyforpurchaseshield(boolean flag);
    private static native void modifyforbuymingun(boolean flag);
    private static native void modifyforpurchasesemissile(boolean flag);
    private static native void modifyforunlockfighter(boolean flag);
    private static native void modifyforunlocklevel(boolean flag);
    private static native void modifyforunlockallfighter(boolean flag);

	public static void moreGame(){
    }

	public static void exitGame(){
    }
    
	public static void startGame(){
    }
	public static void pauseGame(){
    }

    public static void rateGame(){
    }

}
