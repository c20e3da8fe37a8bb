/*
 * A fragment that inflates one fixed layout and reports page start and end to the analytics agent,
 * under the name UsernameFragment, on resume and pause. The other overrides only call the
 * superclass.
 */
package com.pridevex.reim.start;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.pridevex.reim.R;

public class UsernameFragment2 extends Fragment{

	private View rootView;

	public static UsernameFragment2 newInstance(){
		UsernameFragment2 fragment = new UsernameFragment2();
		return  fragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// The inflated view is cached across view recreations. A reused view is first removed from
		// its old parent, because Android lets a view have only one parent and the new container
		// would reject it.
		if(rootView == null){
			rootView = inflater.inflate(R.layout.fragment_username2, container, false);
		}else{
			ViewGroup parent = (ViewGroup)rootView.getParent();
			if(parent != null)
				parent.removeView(rootView);
		}
		return rootView;
	}

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
	}
	public void onResume(){
		super.onResume();
		MobclickAgent.onPageStart("UsernameFragment");
	}

	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("UsernameFragment");
	}

	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
	}
}
