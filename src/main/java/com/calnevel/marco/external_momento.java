/*
 * Shows a red result screen for a section whose applied moment lies outside its resistance domain.
 * onCreate binds the views first. It then writes labels in the language saved under the
 * "Languages" preference. Last, it reads the lower resisting moment and the applied moment from
 * the launching Intent and prints them. This order is required, because both text-setting methods
 * write into TextView fields that inizializeVars fills. The options menu only closes the screen.
 */
package com.calnevel.marco;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class external_momento extends Activity {

	/**
	 * Label and value views, bound once in inizializeVars and null until then.
	 */
	TextView display_output, display_output_tv_Momento_curva_inf, display_tv_Momento_curva_inf, display_output_tv_Momento,
				display_output_verifica,display_output_verifica1,display_output_verifica2, display_tv_Momento;
	LinearLayout layout_external_momento;
	/**
	 * Lower resisting moment and applied moment, both taken from the Intent extras.
	 */
	double un_Momento,un_momento_inf;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Views must be bound before initialize_languages and print_output write into them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.external_momento);
		inizializeVars();
		initialize_languages();
		
		/////Dati ottenuti dal getIntent()//////
		 String PACKAGE_NAME;
		 PACKAGE_NAME = getPackageName();
		 
		// Keys are the package name plus a suffix, so the sending screen must build identical
		// keys; Bundle.getDouble returns 0.0 for a missing key.
		Bundle gotSolutions = getIntent().getExtras();
		un_momento_inf= gotSolutions.getDouble(PACKAGE_NAME + ".my_momento_inf"); 
		un_Momento= gotSolutions.getDouble(PACKAGE_NAME + ".my_Momento");
		
		print_output();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
              // Inflates the menu holding the exit item; returning true makes the menu visible.
              getMenuInflater().inflate(R.menu.exit_menu, menu); // Using an XML menu
        return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Only the exit item does anything: it closes this activity and returns to the previous
        // screen.
        switch (id) {
       
	        case R.id.exit:
	        	finish();
	        	
	            break;
	        default:
	        break;
        }
        // False is returned for every item, including the handled exit.
        return false;

  }

	private void print_output(){
		
		// Formatting follows the device locale, so separators vary: 1234.56789 shows as 1,234.568
		// in an English locale.
		NumberFormat format_output =NumberFormat.getNumberInstance();
		format_output.setMaximumFractionDigits(3);
		display_output_tv_Momento_curva_inf.setText(String.valueOf(format_output.format(un_momento_inf)));
		display_output_tv_Momento.setText(String.valueOf(format_output.format(un_Momento)));
			
	}
	
	private void initialize_languages(){
		// read actual language stored in Preference
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Default "1" selects English when nothing has been saved; a value outside "1" to "6"
		// leaves the texts from the layout.
		String selected_language = prefs.getString("Languages", "1");
	
		// I wanna to initialize all the xml String in all languages
	
		//English_GB
			if (selected_language.contentEquals("1")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Inferior Resistant Moment Mr_inf [kN*m]=");
				display_tv_Momento.setText("Moment applied  M_ed [kN*m]=");
				// The comparison line is a fixed text in every language; nothing in this class
				// compares the two moments.
				display_output_verifica1.setText("M_ed < Mr_inf");
				display_output_verifica.setText("Section not verified");
				
				display_output_verifica2.setText("Moment applied  M_ed external to the domain of resistance- check by graphic");
				
			//Italian
			}else if (selected_language.contentEquals("2")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Momento resistente inferiore Mr_inf [kN*m]=");
				display_tv_Momento.setText("Momento applicato  M_ed [kN*m]=");
				display_output_verifica1.setText("M_ed<Mr_inf");
				display_output_verifica.setText("Sezione non verificata");
				
				display_output_verifica2.setText("Momento applicato esterno al dominio di resistenza - controlla con il grafico");
				
			//French
			}else if	(selected_language.contentEquals("3")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Moment Resistant inférieur Mr_inf [kN*m]=");
				display_tv_Momento.setText("Moment appliqué M_ed [kN*m]=");
				display_output_verifica1.setText("M_ed<Mr_inf");
				display_output_verifica.setText("Section ne vérifiée pas");
				
				display_output_verifica2.setText("Moment applied extérieur au domaine de résistance - contrôle avec le graphique");
				
			//German
			}else if (selected_language.contentEquals("4")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Minderwertiger Immuner Moment Mr_inf [kN*m]=");
				display_tv_Momento.setText("Moment  M_ed [kN*m]=");
				display_output_verifica1.setText("M_ed<Mr_inf");
				display_output_verifica.setText("Teil verifizierte nicht");
				
				display_output_verifica2.setText("Moment extern zur Domäne des Widerstandes - Scheck durch graphisch");
			
			//Spanish
			}else if (selected_language.contentEquals("5")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Momento resistente inferior Mr_inf [kN*m]=");
				display_tv_Momento.setText("Momento sobrepuesto  M_ed [kN*m]=");
				display_output_verifica1.setText("M_ed<Mr_inf");
				display_output_verifica.setText("sección no averiguada");
				
				display_output_verifica2.setText("Momento sobrepuesto exterior al dominio de resistencia - controla con el gráfico");
				
			}//Portuguese
			else if (selected_language.contentEquals("6")){
				display_output.setText("OUTPUT");
				display_tv_Momento_curva_inf.setText("Momento de resistência Mr_inf [kN*m]=");
				display_tv_Momento.setText("Momento aplicado  M_ed [kN*m]=");
				display_output_verifica1.setText("M_ed<Mr_inf");
				display_output_verifica.setText("seção não verificado");
				
				display_output_verifica2.setText("Momento aplicado externo ao domínio de resistência - confira através de gráfico");
			}
	}//close initialize_languages
	/**
	 * Binds every view by id; the casts assume the layout declares these ids with these widget
	 * types.
	 */
	private void inizializeVars(){
		/////Inizializzazione layout esterno///
		layout_external_momento =  (LinearLayout) findViewById(R.id.LL_external_momento);
		// The background colour is set in code from the colour resources, not left to the layout.
		layout_external_momento.setBackgroundColor(getResources().getColor(R.color.red));
		/////Inizializzazione delle variabili di input///////
		display_output=(TextView) findViewById(R.id.tv_output_M_ex);
		display_tv_Momento_curva_inf=(TextView) findViewById(R.id.tv_M_min);
		display_output_tv_Momento_curva_inf=(TextView) findViewById(R.id.output_M_min);
		display_tv_Momento=(TextView) findViewById(R.id.tv_Momento_ex);
		display_output_tv_Momento=(TextView) findViewById(R.id.output_Momento_ex);
		
		////////Inizializzazione dei messaggi di output/////////////
		display_output_verifica=(TextView) findViewById(R.id.output_verifica_M_ex);
		display_output_verifica1=(TextView) findViewById(R.id.output_verifica_M_ex1);
		display_output_verifica2=(TextView) findViewById(R.id.output_verifica_M_ex2);
	}
}
