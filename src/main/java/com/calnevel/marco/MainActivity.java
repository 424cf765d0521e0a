/*
 * Runs the start screen. It plays five image animations, fills the buttons and headings with text
 * in the saved language, reveals those views one after another, and then routes button taps to
 * other activities. onCreate fixes the order: the layout is set first and the views are looked up
 * into fields. Only then can the language and reveal steps use those fields, and the click
 * listeners are attached last. The language comes from the same "Languages" preference key that
 * LineGraph reads, with "1" as the default.
 */
package com.calnevel.marco;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity implements OnClickListener {

    /**
     * Filled by InizializeVars; any method that touches these fields must run after it, or they
     * are still null.
     */
    Button Verifica_da_menu, Select_language, Info;
    TextView display_sollecitazione_1, display_sollecitazione_2, display_sollecitazione_3, display_revision;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Looks up its own image views, so it does not depend on the fields and can run before
        // they are filled.
        Animazione();
        // Must come before the next two calls, which read the button and text fields.
        InizializeVars();
        initialize_languages();
        Make_invisible_visible();
        Verifica_da_menu.setOnClickListener(this);
        Select_language.setOnClickListener(this);
        Info.setOnClickListener(this);
    }

	/**
	 * Starts seven independent timers whose lengths grow by 300 ms, from 5000 to 6800. The views
	 * therefore appear in sequence: display_sollecitazione_2, then _1, then _3, then the three
	 * buttons, and finally the revision text. Each timer hides its view on every 1000 ms tick and
	 * shows it only when its time runs out.
	 */
	private void Make_invisible_visible(){
		 // Re-hiding on each tick keeps the view hidden for the full 5 seconds rather than only at
		 // the start.
		 new CountDownTimer(5000, 1000){   // wait for 5 seconds and then display
		         @Override
		         public void onTick(long millisUntilFinished) {
		        	 // make invisible during the count down
		        	 display_sollecitazione_2.setVisibility(View.INVISIBLE);
		         }

		         @Override
		         public void onFinish() {
		        	// make everything visible again
		        	 display_sollecitazione_2.setVisibility(View.VISIBLE);
		         }
		      }.start();
		 // The 300 ms offset from the previous timer is what staggers the reveal; changing one
		 // length changes the order of appearance.
		 new CountDownTimer(5300, 1000){   // wait for 5.3 seconds and then display
		         @Override
		         public void onTick(long millisUntilFinished) {
		        	 // make the text invisible during the count down
		        	 display_sollecitazione_1.setVisibility(View.INVISIBLE);
		         }
		         @Override
		         public void onFinish() {
		        	// make everything visible again
		        	 display_sollecitazione_1.setVisibility(View.VISIBLE);
		         }
		      }.start();
		 new CountDownTimer(5600, 1000){   // wait for 5.6 seconds and then display
		         @Override
		         public void onTick(long millisUntilFinished) {
		        	 // make the text invisible during the count down
		        	 display_sollecitazione_3.setVisibility(View.INVISIBLE);
		         }
		         @Override
		         public void onFinish() {
		        	// make everything visible again
		        	 display_sollecitazione_3.setVisibility(View.VISIBLE);
		         }
		      }.start();
		// The buttons come after the three text lines, and while hidden they take no taps, so
		// navigation is possible only once each timer has ended.
		new CountDownTimer(5900, 1000){   // wait for 5.9 seconds and then display
	         @Override
	         public void onTick(long millisUntilFinished) {
	        	 // make the button invisible during the count down
	        	 Verifica_da_menu.setVisibility(View.INVISIBLE);
	         }
	         @Override
	         public void onFinish() {
	        	// make everything visible again
	        	 Verifica_da_menu.setVisibility(View.VISIBLE);
	         }
	      }.start();
		new CountDownTimer(6200, 1000){   // wait for 6.2 seconds and then display
	         @Override
	         public void onTick(long millisUntilFinished) {
	        	 // make the button invisible during the count down
	        	 Select_language.setVisibility(View.INVISIBLE);
	         }
	         @Override
	         public void onFinish() {
	        	// make everything visible again
	        	 Select_language.setVisibility(View.VISIBLE);
	         }
	      }.start();
		new CountDownTimer(6500, 1000){   // wait for 6.5 seconds and then display
	         @Override
	         public void onTick(long millisUntilFinished) {
	        	 // make the button invisible during the count down
	        	 Info.setVisibility(View.INVISIBLE);
	         }
	         @Override
	         public void onFinish() {
	        	// make everything visible again
	        	 Info.setVisibility(View.VISIBLE);
	         }
	      }.start();
		// Last and longest timer; once it ends at 6800 ms, all seven views are visible.
		new CountDownTimer(6800, 1000){   // wait for 6.8 seconds and then display
	         @Override
	         public void onTick(long millisUntilFinished) {
	        	 // make the text invisible during the count down
	        	 display_revision.setVisibility(View.INVISIBLE);
	         }
	         @Override
	         public void onFinish() {
	        	// make everything visible again
	        	 display_revision.setVisibility(View.VISIBLE);
	         }
	      }.start();
	}
	
    /**
     * Loads one animation resource per image and starts it on the matching view. Each image is
     * hidden while the animations load and is made visible just before its own animation starts.
     */
    private void Animazione(){
    	ImageView img_1 = (ImageView) findViewById(R.id.animated_1);
    	Animation an_1 = AnimationUtils.loadAnimation(this, R.anim.animated_1);
    	img_1.setVisibility(View.INVISIBLE);
    	///// 2
    	ImageView img_2 = (ImageView) findViewById(R.id.animated_2);
    	Animation an_2 = AnimationUtils.loadAnimation(this, R.anim.animated_2);
    	img_2.setVisibility(View.INVISIBLE);
    	//// 3
    	ImageView img_3 = (ImageView) findViewById(R.id.animated_3);
    	Animation an_3 = AnimationUtils.loadAnimation(this, R.anim.animated_3);
    	img_3.setVisibility(View.INVISIBLE);
    	//// 4
    	ImageView img_4 = (ImageView) findViewById(R.id.animated_4);
    	Animation an_4 = AnimationUtils.loadAnimation(this, R.anim.animated_4);
    	img_4.setVisibility(View.INVISIBLE);
    	//// 5
    	ImageView img_5 = (ImageView) findViewById(R.id.animated_5);
    	Animation an_5 = AnimationUtils.loadAnimation(this, R.anim.animated_5);
    	img_5.setVisibility(View.INVISIBLE);
    	
    	//// 1
    	img_1.setVisibility(View.VISIBLE);
    	img_1.startAnimation(an_1);
    	// 2
    	img_2.setVisibility(View.VISIBLE);
    	img_2.startAnimation(an_2);
    	// 3
    	img_3.setVisibility(View.VISIBLE);
    	img_3.startAnimation(an_3);
    	// 4
    	img_4.setVisibility(View.VISIBLE);
    	img_4.startAnimation(an_4);
    	// 5
    	img_5.setVisibility(View.VISIBLE);
    	img_5.startAnimation(an_5);
    }
	
    ///Initialization of the texts in the main window
	private void initialize_languages(){ 
		SharedPreferences prefs_language = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		String selected_language = prefs_language.getString(
				"Languages", "1");
		// Each of the values 1 to 6 sets all six texts; any other stored value leaves the texts
		// that the layout already holds.
		if(selected_language.contentEquals("1")){
			Verifica_da_menu.setText(" Input");
			Select_language.setText(" Language");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			("Check to combined compressive");
			display_sollecitazione_1.setText
			("and bending stress");
			display_sollecitazione_3.setText("Rectangular section");
		}else if(selected_language.contentEquals("2")){
			Verifica_da_menu.setText(" Dati di calcolo");
			Select_language.setText(" Lingua");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			("Verifica a Momento flettente");
			display_sollecitazione_1.setText("e sforzo normale");
			display_sollecitazione_3.setText("sezione rettangolare");
		}else if(selected_language.contentEquals("3")){
			Verifica_da_menu.setText(" Donnees d'entree'");
			Select_language.setText(" Langue");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			("Vérification a Moment de flexion");
			display_sollecitazione_1.setText(" et effort normal");
			display_sollecitazione_3.setText("Section rectangulaire");
		}else if(selected_language.contentEquals("4")){
			Verifica_da_menu.setText(" Eingabe");
			Select_language.setText(" Sprache");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			(" Prüfung zu Biegemoment und");
			display_sollecitazione_1.setText("Normale Anstrengung");
			display_sollecitazione_3.setText("Rechteckiger Tei");
		}else if(selected_language.contentEquals("5")){
			Verifica_da_menu.setText(" Datos de càlculo");
			Select_language.setText(" Idioma");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			("Verificación a momento de flexión");
			display_sollecitazione_1.setText("y esfuerzo normal");
			display_sollecitazione_3.setText("Sección rectangular");
		}else if(selected_language.contentEquals("6")){
			Verifica_da_menu.setText(" Dados de calculo");
			Select_language.setText(" Idioma");
			Info.setText(" Info");
			display_sollecitazione_2.setText
			("Confira a Bending Moment");
			display_sollecitazione_1.setText("e tensão normal");
			display_sollecitazione_3.setText("seção retangular");
		}
	}
	///Inizialize Buttons and TextViews
	private void InizializeVars(){
		// The ids belong to activity_main, so this has to run after setContentView; otherwise
		// findViewById returns null.
		Verifica_da_menu = (Button)  findViewById(R.id.b_Verifica);
		Select_language = (Button)  findViewById(R.id.b_Select_Languages);
		Info = (Button) findViewById(R.id.b_info);
		display_sollecitazione_1 =  (TextView)  findViewById(R.id.tv_sollecitazione_1);
		display_sollecitazione_2 =  (TextView)  findViewById(R.id.tv_sollecitazione_2);
		display_sollecitazione_3 = (TextView) findViewById(R.id.tv_sollecitazione_3);
		display_revision= (TextView) findViewById(R.id.tV_revision);
	}
	////Options in Menu
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.exit_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Only the exit item is handled, and the method returns false in every case.
		case R.id.exit:
			finish();
			break;
		}
		return false;
	}
	
	@Override
	public void onClick(View v) {
		// Each of the three button ids opens its own activity through an explicit intent;
		// MainActivity does not finish, so it stays on the back stack.
		switch (v.getId()) {
		case R.id.b_Select_Languages:
			Intent intent_preferences = new Intent(
					MainActivity.this, Preferences.class); // start of a
			// new activity
			startActivity(intent_preferences);
			break;
		case R.id.b_Verifica:
			Intent intent_verify = new Intent(
					MainActivity.this, input_data.class); // start of a
			// new activity
			startActivity(intent_verify);
			break;
		case R.id.b_info:
			Intent intent_description = new Intent(
					MainActivity.this, Description.class); // start of a
			// new activity
			startActivity(intent_description);
			break;
		}
	}
}
