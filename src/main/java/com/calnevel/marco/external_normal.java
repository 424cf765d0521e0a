/*
 * Shows a red result screen for a section whose applied axial force falls outside the range from
 * N_min to N_max. onCreate binds the views first. It then writes labels in the language saved
 * under the "Languages" preference. Last, it reads three forces from the launching Intent and
 * prints them. print_output also picks the line that names which bound was crossed. The TextView
 * fields filled by inizializeVars must exist before either text-setting method runs.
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

public class external_normal extends Activity {

	/**
	 * Label and value views, bound once in inizializeVars and null until then.
	 */
	TextView display_output, display_output_tv_N_min, display_tv_N_min, display_output_tv_N_max, display_tv_N_max,
					display_output_verifica,display_output_verifica1,display_output_verifica2, display_output_tv_Normale, display_tv_Normale;
	LinearLayout layout_external_normal;
	/**
	 * Lower and upper axial force limits and the applied force, all from the Intent extras.
	 */
	double un_N_max, un_N_min, un_Normale;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// inizializeVars has to run before the two methods that write into the views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.external_normal);
		inizializeVars();
		initialize_languages();
		
		/////Dati ottenuti dal getIntent()//////
		 String PACKAGE_NAME;
		 PACKAGE_NAME = getPackageName();
		 
		// Keys are the package name plus a suffix, matching those the sending screen puts in;
		// Bundle.getDouble returns 0.0 for a missing key.
		Bundle gotSolutions = getIntent().getExtras();
		un_N_min = gotSolutions.getDouble(PACKAGE_NAME + ".my_N_min"); 
		un_N_max= gotSolutions.getDouble(PACKAGE_NAME + ".my_N_max");
		un_Normale= gotSolutions.getDouble(PACKAGE_NAME + ".my_Normale");
		
		print_output();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
             getMenuInflater().inflate(R.menu.exit_menu, menu); // Using an XML menu
        return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Only the exit item has an action, which closes this activity; false is returned either
        // way.
        switch (id) {
       
	        case R.id.exit:
	        	finish();
	        	
	            break;
	        default:
	        break;
        }
        return false;

  }

	private void print_output(){
		
		// Picks the line naming the crossed bound: with N_min -500, N_max 2000 and N_ed 2500 it
		// shows "N_ed>N_max". If both tests held, the second would overwrite the first. If neither
		// holds, display_output_verifica1 keeps its layout text, since initialize_languages never
		// sets it in this class.
		if (un_Normale>un_N_max){
			display_output_verifica1.setText("N_ed>N_max");
		}
		if (un_Normale<un_N_min){
			display_output_verifica1.setText("N_ed<N_min");
		}
		
		// Up to three fraction digits in the device locale's format, so 2500.0 shows as 2,500 in
		// an English locale.
		NumberFormat format_output =NumberFormat.getNumberInstance();
		format_output.setMaximumFractionDigits(3);
		display_output_tv_N_min.setText(String.valueOf(format_output.format(un_N_min)));
		display_output_tv_N_max.setText(String.valueOf(format_output.format(un_N_max)));
		display_output_tv_Normale.setText(String.valueOf(format_output.format(un_Normale)));
			
	}
	
	private void initialize_languages(){
		// read actual language stored in Preference
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// Default "1" selects English when nothing has been saved; an unmatched value leaves the
		// layout texts in place.
		String selected_language = prefs.getString("Languages", "1");
	
		// I wanna to initialize all the xml String in all languages
	
		//English_GB
			if (selected_language.contentEquals("1")){
				display_output.setText("OUTPUT");
				display_tv_N_min.setText("Minimum Normal Effort N_min [kN]=");
				display_tv_N_max.setText("Maximum Normal Effort N_max [kN]=");
				display_tv_Normale.setText("Normal Effort applied N_ed [kN]=");
				display_output_verifica.setText("Section not verified");
				
				display_output_verifica2.setText("Normal effort external to the domain of resistance");
				
			//Italian
			}else if (selected_language.contentEquals("2")){
				// Unlike English, the other languages give the heading a translated word.
				display_output.setText("RISULTATI");
				display_tv_N_min.setText("Sforzo Normale minimo N_min [kN]=");
				display_tv_N_max.setText("Sforzo Normale massimo N_max [kN]=");
				display_tv_Normale.setText("Sforzo normale applicato N_ed [kN]=");
				display_output_verifica.setText("Sezione non verificata ");
				
				display_output_verifica2.setText("Sforzo normale esterno al dominio di resistenza");
				
			//French
			}else if	(selected_language.contentEquals("3")){
				display_output.setText("RESULTE'");
				display_tv_N_min.setText("Effort Normale minime N_min [kN]=");
				display_tv_N_max.setText("Effort Normale maximum N_max [kN]=");
				display_tv_Normale.setText("Effort Normale appliquée N_ed [kN]=");
				display_output_verifica.setText("section ne vérifiée pas");
				
				display_output_verifica2.setText("effort normal extérieur au domaine de résistance");
				
			//German
			}else if (selected_language.contentEquals("4")){
				display_output.setText("AUSGABE");
				display_tv_N_min.setText("Normale Anstrengung geringst N_min [kN]=");
				display_tv_N_max.setText("Normale Anstrengung größte N_max [kN]=");
				display_tv_Normale.setText("Normale Anstrengung N_ed [kN]=");
				display_output_verifica.setText("Teil verifizierte nicht");
				
				display_output_verifica2.setText("Normale Anstrengung extern zur Domäne des Widerstandes");
			
			//Spanish
			}else if (selected_language.contentEquals("5")){
				display_output.setText("RESULTADOS");
				display_tv_N_min.setText("Esfuerzo Normal mínimo N_min [kN]=");
				display_tv_N_max.setText("Esfuerzo Normal máximo N_max [kN]=");
				display_tv_Normale.setText("Esfuerzo Normal sobrepuesta N_ed [kN]=");
				display_output_verifica.setText("sección no averiguada");

				display_output_verifica2.setText("Esfuerzo normal exterior al dominio de resistencia");
				
			}//Portuguese
			else if (selected_language.contentEquals("6")){
				display_output.setText("RESULTADOS");
				display_tv_N_min.setText("Esforço Normal mínimo N_min [kN]=");
				display_tv_N_max.setText("Esforço Normal máximo  N_max [kN]=");
				display_tv_Normale.setText("Esforço Normal Aplicado N_ed [kN]=");
				display_output_verifica.setText("seção não verificado");
				
				display_output_verifica2.setText("Esforço normal externo ao domínio de resistência");
			}
	}//close initialize_languages
	/**
	 * Binds every view by id; the casts assume the layout declares these ids with these widget
	 * types.
	 */
	private void inizializeVars(){
		/////Inizializzazione layout esterno///
		layout_external_normal =  (LinearLayout) findViewById(R.id.LL_external_normal);
		// The background colour is set in code from the colour resources.
		layout_external_normal.setBackgroundColor(getResources().getColor(R.color.red));
		/////Inizializzazione delle variabili di input///////
		display_output=(TextView) findViewById(R.id.tv_output_N_ex);
		display_tv_N_min=(TextView) findViewById(R.id.tv_N_min);
		display_output_tv_N_min=(TextView) findViewById(R.id.output_N_min);
		display_tv_N_max=(TextView) findViewById(R.id.tv_N_max);
		display_output_tv_N_max=(TextView) findViewById(R.id.output_N_max);
		display_tv_Normale=(TextView) findViewById(R.id.tv_Normale_ex);
		display_output_tv_Normale=(TextView) findViewById(R.id.output_Normale_ex);
		
		////////Inizializzazione dei messaggi di output/////////////
		display_output_verifica=(TextView) findViewById(R.id.output_verifica_N_ex);
		display_output_verifica1=(TextView) findViewById(R.id.output_verifica_N_ex1);
		display_output_verifica2=(TextView) findViewById(R.id.output_verifica_N_ex2);
	}
}
