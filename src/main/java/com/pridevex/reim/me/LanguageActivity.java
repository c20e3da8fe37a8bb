/*
 * Lets the user pick Chinese or English for the app and applies the choice. The two tick images,
 * chineseCheck and englishCheck, work as a pair: a click on either row makes one visible and hides
 * the other, and the save handler reads chineseCheck's visibility as the selection. Saving updates
 * the resource configuration's locale. It stores the choice in AppSession only if a row was
 * clicked. It then restarts MainActivity in a fresh task. The initial tick comes from the stored
 * language, falling back to the device locale.
 */
package com.pridevex.reim.me;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;
import com.pridevex.reim.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.Locale;

public class LanguageActivity extends Activity
{
	//控件变量
	ImageView chineseCheck;
	ImageView englishCheck;

    /**
     * Set by either row click, even when the already ticked row is clicked again. The save handler
     * stores a language only when this is true, so saving without touching a row leaves a stored
     * value other than "zh" or "en" as it is.
     */
    boolean languageChanged = false;
    
	//Activity生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_language);
        initViews();
    }
    
    protected void onResume()
    {    	
    	super.onResume();
        MobclickAgent.onPageStart("LanguageActivity");
    	MobclickAgent.onResume(this);
        LoadingDialog.createDialog(this);
    }
    
    protected void onPause()
    {
    	super.onPause(); 	
    	MobclickAgent.onPageEnd("LanguageActivity");
        MobclickAgent.onPause(this);
    }
    
    /**
     * Back goes through goBack, so the hardware key and the back image close the screen with the
     * same animation; returning true consumes the event.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean rtnValue;

        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            goBack();
            rtnValue = true;
        }
        else
        {
            rtnValue = super.onKeyDown(keyCode, event);
        }

        return rtnValue;
    }

    private void initViews()
    {
    	findViewById(R.id.backImageView).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				LanguageActivity.this.goBack();
			}
		});

        findViewById(R.id.saveTextView).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Resources resources = getResources();
                Configuration config = resources.getConfiguration();
                // Runs whether or not languageChanged is set, so every save re-applies the ticked
                // language to this process's resources.
                config.locale = chineseCheck.getVisibility() == View.VISIBLE ? Locale.CHINESE : Locale.ENGLISH;
                resources.updateConfiguration(config, resources.getDisplayMetrics());

                if (languageChanged)
                {
                    String language = chineseCheck.getVisibility() == View.VISIBLE ? "zh" : "en";
                    AppSession userManager = AppSession.getInstance();
                    userManager.setLanguage(language);
                    userManager.save();
                }

                // NEW_TASK with CLEAR_TASK discards the whole back stack, including this screen.
                // Every activity is therefore created again and loads its strings under the new
                // locale.
                Intent intent = new Intent(LanguageActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                UiUtils.startActivity(LanguageActivity.this, intent);
            }
        });
    	
		chineseCheck = (ImageView)findViewById(R.id.chineseCheck);
		englishCheck = (ImageView)findViewById(R.id.englishCheck);
		LinearLayout chineseLayout = (LinearLayout)findViewById(R.id.chineseLayout);
		LinearLayout englishLayout = (LinearLayout)findViewById(R.id.englishLayout);
		
		chineseLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
                languageChanged = true;
				chineseCheck.setVisibility(View.VISIBLE);
				englishCheck.setVisibility(View.INVISIBLE);
			}
		});
		
		englishLayout.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
                languageChanged = true;
				chineseCheck.setVisibility(View.INVISIBLE);
				englishCheck.setVisibility(View.VISIBLE);
			}
		});

        // Stored "zh" or "en" decides the tick. Any other stored value falls back to the device
        // default locale, where only "zh" ticks Chinese. For example, with nothing stored and a
        // French device, English is ticked.
        String storedLanguage = AppSession.getInstance().getLanguage();

        if (storedLanguage.equals("zh"))
        {
            chineseCheck.setVisibility(View.VISIBLE);
            englishCheck.setVisibility(View.INVISIBLE);
        }
        else if (storedLanguage.equals("en"))
        {
            chineseCheck.setVisibility(View.INVISIBLE);
            englishCheck.setVisibility(View.VISIBLE);
        }
        else
        {
            String language = Locale.getDefault().getLanguage();
            if (language.equals("zh"))
            {
                chineseCheck.setVisibility(View.VISIBLE);
                englishCheck.setVisibility(View.INVISIBLE);
            }
            else
            {
                chineseCheck.setVisibility(View.INVISIBLE);
                englishCheck.setVisibility(View.VISIBLE);
            }
        }
    }
	//结束该Activity
	final void goBack()
	{
		UiUtils.finishWithAnimation(this);
	}
}
