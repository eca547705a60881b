package com.talrarex.sdk3.Picture;

import android.os.RemoteException;
import android.security.KeyStore;

import com.talrarex.Inf.XbhManagerInf;
import com.talrarex.unf.Picture.UNFPictrueNotifyListener;
import com.talrarex.unf.Picture.UNFPicture;

public class PictureHelper {

	/**
	 * Forwards backlight changes to OnBacklightChanged only while the MW3 check holds, and the
	 * check runs again on every callback.
	 */
	public static abstract class IPictrueNotifyListener implements UNFPictrueNotifyListener {

		public abstract void OnBacklightChanged(int val);

		@Override
		public void UNFOnBacklightChanged(int val) {
			boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
			if (isSupprotMW3){
				OnBacklightChanged(val);
			}
		}
	}

	/**
	 * Every method picks its path on each call: UNFPicture when the MW3 check passes, otherwise
	 * the XbhManagerInf API. Nothing is cached, so two calls can take different paths.
	 */
	public boolean enableBacklight(boolean enable) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFEnableBacklight(enable);
		}else {
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableBacklight(enable);
			} catch (RemoteException e) {
				// A RemoteException becomes false, which looks the same as a backlight that is
				// off.
				e.printStackTrace();
				return false;
			}
		}
	}

	public boolean enableExtBacklight(boolean enable) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFEnableExtBacklight(enable);
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).enableExtBacklight(enable);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}

	}

	public boolean isBacklightEnable() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFIsBacklightEnable();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isBacklightEnable();
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	public boolean isExtBacklightEnable() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFIsExtBacklightEnable();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).isExtBacklightEnable();
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}

	}

	public boolean setBacklight(int val) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFSetBacklight(val);
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setBacklight(val);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Reached only after a RemoteException on the non-MW3 path.
		return false;
	}

	public boolean setExtBacklight(int val) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFSetExtBacklight(val);
		}else {
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setExtBacklight(val);
			} catch (RemoteException e) {
				e.printStackTrace();
				return false;
			}
		}
	}

	public int getBacklight() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFGetBacklight();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getBacklight();
			} catch (RemoteException e) {
				e.printStackTrace();
				// A RemoteException yields 0, so callers cannot tell a failed call from a real
				// level of 0.
				return 0;
			}
		}

	}

	public int getExtBacklight() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFGetExtBacklight();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getExtBacklight();
			} catch (RemoteException e) {
				e.printStackTrace();
				return 0;
			}
		}

	}

	public int setStatusBar(boolean val) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return  UNFPicture.getInstance().UNFSetStatusBar(val);
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setStatusBar(val);
			} catch (RemoteException e) {
				e.printStackTrace();
				// 0 here is also the result of a failed remote call, so it does not confirm the
				// status bar state.
				return 0;
			}
		}
	}

	public int getStatusBar() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFGetStatusBar();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getStatusBar();
			} catch (RemoteException e) {
				e.printStackTrace();
				return 0;
			}
		}

	}

	public int setNavBar(boolean val) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFSetNavBar(val);
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).setNavBar(val);
			} catch (RemoteException e) {
				e.printStackTrace();
				return 0;
			}
		}

	}

	public int getNavBar() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFGetNavBar();
		}else{
			try {
				return XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).getNavBar();
			} catch (RemoteException e) {
				e.printStackTrace();
				return 0;
			}
		}

	}

	public boolean gotoSleep() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFGotoSleep();
		}else{
			boolean eRet = false;
			try{
				eRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).gotoSleep();
			}catch(Exception e){
				e.printStackTrace();
			}
			return eRet;
		}

	}

	public boolean wakeup() {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			return UNFPicture.getInstance().UNFWakeUP();
		}else{
			boolean eRet = false;
			try{
				eRet = XbhManagerInf.getXbhManagerAPI(KeyStore.getApplicationContext()).wakeup();
			}catch(Exception e){
				e.printStackTrace();
			}
			return eRet;
		}

	}

	/**
	 * Registers only on the MW3 path. Otherwise the listener is not stored anywhere and never
	 * receives callbacks.
	 */
	public void registerNotifyListener(IPictrueNotifyListener listener) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			UNFPicture.getInstance().UNFRegisterUNFPictrueListener(listener);
		}
	}

	/**
	 * Mirrors registration. When the MW3 check fails there is nothing registered, so nothing is
	 * removed.
	 */
	public void unregisterNotifyListener(IPictrueNotifyListener listener) {
		boolean isSupprotMW3 = XbhManagerInf.isSupprotMW3(KeyStore.getApplicationContext());
		if (isSupprotMW3){
			UNFPicture.getInstance().UNFUnregisterUNFPictrueListener(listener);
		}
	}

}
