/*
 * Shows the results of a reinforced concrete section check that another screen computed and passed
 * in through the launching Intent's extras. onCreate must bind the views first, because the label
 * and output steps both write to those fields. It then sets captions in the language stored under
 * the "Languages" preference and copies every extra into the un_ fields. Last, print_output
 * formats the inputs and results, picks a figure and section-type text from un_tipo_sezione, and
 * colours the verdict by comparing Mr with the design moment. The options menu either closes the
 * screen or opens a description screen through an action string.
 */
package com.calnevel.marco;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.NumberFormat;

public class Output_data extends Activity {
	
	/**
	 * Filled from the my_verifica_sezione extra; if the extra is absent, Bundle.getBoolean gives
	 * false.
	 */
	boolean un_verifica_sezione;
	
	/**
	 * Selects the output figure and section-type caption in print_output: 1, 2 and 3 each have a
	 * branch, and any other value (including 0 from a missing extra) leaves both as the layout
	 * defines them.
	 */
	int un_tipo_sezione;
	
	/**
	 * Raw values copied from the extras. Rck and t_snervamento arrive scaled by 100 relative to
	 * the N/mm^2 figures shown, since print_output divides them by 100, while fcd is shown
	 * unscaled.
	 */
	double un_base, un_altezza, un_copriferro, un_areaf_t, un_areaf_c, un_Rck, un_t_snervamento, 
	un_Momento, un_fcd, un_Normale, un_asse_neutro, un_alfa_cc, un_rapporto_M, un_Mr_verifica,
	un_epsilon_s, un_epsilon_s1;
	
	/**
	 * Fields named tv_ or display_input/output/verifica hold localized captions set in
	 * initialize_languages; the other display_ fields and the Resume_ fields receive formatted
	 * numbers in print_output.
	 */
	TextView Resume_base, Resume_altezza, Resume_copriferro, Resume_areaf_t, Resume_areaf_c, Resume_Rck, 
	Resume_t_snervamento, Resume_Momento, Resume_fcd, Resume_Normale, Resume_alfa_cc, Resume_gamma_c, 
	Resume_gamma_s, display_output_tipo_sezione ,display_verifica,display_Mr_verifica, display_input,
	display_asse_neutro, display_output, display_epsilon_s, display_epsilon_s1, display_output_verifica, 
	display_rapporto_M, display_tv_Mr_verifica,
	display_tv_asse_neutro, display_tv_figura_output, display_tv_epsilon_s,
	display_tv_epsilon_s1, display_tv_rapporto_M;
	
	TextView Resume_fyd;
	
	/**
	 * Root of the output layout; its background is set to the red colour resource when views are
	 * bound.
	 */
	LinearLayout layout_output_data;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.output_data);
		
 		// Order matters: initialize_languages and print_output dereference the view fields that
 		// only inizializeVars assigns, so calling them earlier would throw a NullPointerException.
 		inizializeVars();
		initialize_languages();

	    // Every extra key is the application package name plus a suffix, for example
	    // "com.calnevel.marco.my_base" when the package is com.calnevel.marco, so the sending
	    // screen must build keys the same way.
	    String pkg = getPackageName();		
		// The launching Intent must carry extras, or getExtras returns null and the first
		// getDouble throws. A key that is absent yields 0.0, false or 0, and those values are then
		// displayed as results.
		Bundle gotSolutions = getIntent().getExtras();
		
		un_base =  gotSolutions.getDouble(pkg + ".my_base");
		un_altezza =  gotSolutions.getDouble(pkg + ".my_altezza");
		un_copriferro =  gotSolutions.getDouble(pkg + ".my_copriferro");
		un_areaf_t =  gotSolutions.getDouble(pkg + ".my_areaf_t");
		un_areaf_c =  gotSolutions.getDouble(pkg + ".my_areaf_c");
		un_Rck =  gotSolutions.getDouble(pkg + ".my_Rck");
		un_alfa_cc =  gotSolutions.getDouble(pkg + ".my_alfa_cc");
		un_fcd = gotSolutions.getDouble(pkg + ".my_fcd");
		un_t_snervamento =  gotSolutions.getDouble(pkg + ".my_t_snervamento_acciaio");
		un_Momento =  gotSolutions.getDouble(pkg + ".my_Momento");
		un_Normale = gotSolutions.getDouble(pkg + ".my_Normale");
		un_verifica_sezione = gotSolutions.getBoolean(pkg + ".my_verifica_sezione");
		un_tipo_sezione = gotSolutions.getInt(pkg + ".my_tipo_sezione");
		// The result values below (neutral axis, strains, Mr and the Mr/M ratio) are only
		// displayed here, never recomputed.
		un_asse_neutro = gotSolutions.getDouble(pkg + ".my_asse_neutro");
		un_epsilon_s = gotSolutions.getDouble(pkg + ".my_epsilon_s");
		un_epsilon_s1 = gotSolutions.getDouble(pkg + ".my_epsilon_s1");
		un_Mr_verifica = gotSolutions.getDouble(pkg + ".my_Mr_verifica");
		un_rapporto_M = gotSolutions.getDouble(pkg + ".my_rapporto_M");

 		// Runs after all the fields above are loaded, because it formats them and uses
 		// un_Mr_verifica and un_Momento for the verdict.
 		print_output();

	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates second_menu into the menu; returning true makes the menu visible.
        super.onCreateOptionsMenu(menu);
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.second_menu, menu);
        return true;
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every path, whether or not an item matches, returns false.
		int id = item.getItemId();

		switch (id) {

		case R.id.exit:
			// Ends only this activity; the screen that launched it stays on the back stack.
			Output_data.this.finish();
			break;

		case R.id.about_us:
			// Implicit Intent by action string, so it reaches whichever activity declares this
			// action in its intent filter; if none does, startActivity throws
			// ActivityNotFoundException.
			final Intent i = new Intent("android.intent.action.DESCRIPTION");
			startActivity(i);
			break;
		}

		return false;
	}

	private void initialize_languages() {
		// Reads the stored language code, defaulting to "1" (English) when nothing is saved. A
		// code outside "1" to "6" matches no branch, so the captions keep their layout text.
		String selected_language = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext()).getString(
						"Languages", "1");
		// contentEquals needs an exact character match, so a value such as " 1" or "01" falls
		// through every branch.
		if (selected_language.contentEquals("1")) {
			display_verifica.setText("VERIFICATION");
			display_input.setText("INPUT");
			display_output.setText("OUTPUT");
			display_tv_Mr_verifica.setText("Restoring Moment Mr [kN*m]=");
			display_tv_asse_neutro.setText("Neutral axis xc [cm]=");
			display_tv_epsilon_s.setText("Steel deformation \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Steel deformation \u03B5's[mm/m]=");
			// The ratio caption is identical in every language branch.
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("resulted verification");

		} else if (selected_language.contentEquals("2")) {
			display_verifica.setText("VERIFICA");
			display_input.setText("DATI D'INGRESSO");
			display_output.setText("RISULTATI");
			display_tv_Mr_verifica.setText("Momento_resistente Mr [kN*m]=");
			display_tv_asse_neutro.setText("Asse neutro xc [cm]=");
			display_tv_epsilon_s.setText("Deformazione acciaio \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Deformazione acciaio \u03B5's[mm/m]=");
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("risultato verifica");

		} else if (selected_language.contentEquals("3")) {
			display_verifica.setText("VERIFICATION");
			display_input.setText("DONNEE' D'ENTREE");
			display_output.setText("RESULTE'");
			display_tv_Mr_verifica.setText("Moment Resistant Mr [kN*m]=");
			display_tv_asse_neutro.setText("Profondeur de l'Axe neutre xc [cm]=");
			display_tv_epsilon_s.setText("Déformation acière \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Déformation acière \u03B5's[mm/m]=");
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("résulté vérification");

		} else if (selected_language.contentEquals("4")) {
			display_verifica.setText("NACHPRÜFUNG");
			display_input.setText("EINGABE");
			display_output.setText("AUSGABE");
			display_tv_Mr_verifica.setText("Widerstehendes Moment Mr [kN*m]=");
			display_tv_asse_neutro.setText("Neutrale Achse xc [cm]=");
			display_tv_epsilon_s.setText("Stahldeformierungo \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Stahldeformierung \u03B5's[mm/m]=");
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("resultierte Nachprüfung");

		} else if (selected_language.contentEquals("5")) {
			display_verifica.setText("VERIFICACION");
			display_input.setText("DATOS DE ENTRADA  ");
			display_output.setText("RESULTADOS");
			display_tv_Mr_verifica.setText("Momento resistente Mr [kN*m]=");
			display_tv_asse_neutro.setText("Eje neutral xc [cm]=");
			display_tv_epsilon_s.setText("Deformación acero \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Deformación acero \u03B5's[mm/m]=");
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("resultado verificación");
			

		} else if (selected_language.contentEquals("6")) {
			display_verifica.setText("VERIFICAÇÃO");
			display_input.setText("DATA DE ENTRADA");
			display_output.setText("RESULTADOS");
			display_tv_Mr_verifica.setText("Momento de resistência Mr [kN*m]=");
			display_tv_asse_neutro.setText("Eixo neutro xc [cm]=");
			display_tv_epsilon_s.setText("Deformação do aço \u03B5s[mm/m]=");
			display_tv_epsilon_s1.setText("Deformação do aço \u03B5's[mm/m]=");
			display_tv_rapporto_M.setText("Mr/M_ed=");
			display_output_verifica.setText("resultado de teste");

		}

	}

	private void inizializeVars() {
		
		// Every id looked up here must exist in the output_data layout; a missing one leaves its
		// field null, and the first setText on it throws.
		layout_output_data = (LinearLayout) findViewById(R.id.LL_output_data);
		layout_output_data.setBackgroundColor(getResources().getColor(R.color.red));
		
		display_verifica = (TextView) findViewById(R.id.tv_verifica_output);
		display_input = (TextView) findViewById(R.id.tv_resume);
		
		Resume_base = (TextView) findViewById(R.id.resume_Base);
		Resume_altezza = (TextView) findViewById(R.id.resume_Altezza);
		Resume_copriferro = (TextView) findViewById(R.id.resume_copriferro);
		Resume_areaf_t = (TextView) findViewById(R.id.resume_Area_acciaio_teso);
		Resume_areaf_c = (TextView) findViewById(R.id.resume_Area_acciaio_compresso);
		Resume_Rck = (TextView) findViewById(R.id.resume_RCK);
		Resume_alfa_cc = (TextView) findViewById(R.id.resume_alfa_cc);
		Resume_gamma_c = (TextView) findViewById(R.id.resume_gamma_c);
		Resume_gamma_s = (TextView) findViewById(R.id.resume_gamma_s);
		Resume_t_snervamento = (TextView) findViewById(R.id.resume_Tensione_acciaio);
		Resume_fcd = (TextView) findViewById(R.id.resume_fcd);
		Resume_fyd = (TextView) findViewById(R.id.resume_fyd);
		Resume_Momento = (TextView) findViewById(R.id.resume_Momento);
		Resume_Normale = (TextView) findViewById(R.id.resume_Normale);
		
		display_output = (TextView) findViewById(R.id.display_output);
		display_tv_figura_output = (TextView) findViewById(R.id.tv_figura_output);
		display_output_tipo_sezione = (TextView) findViewById(R.id.output_tipo_sezione);
		
		display_tv_asse_neutro = (TextView) findViewById(R.id.tv_xc);
		display_asse_neutro = (TextView) findViewById(R.id.output_xc);
		display_tv_epsilon_s = (TextView) findViewById(R.id.tv_epsilon_s);
		display_epsilon_s = (TextView) findViewById(R.id.output_epsilon_s);
		display_tv_epsilon_s1 = (TextView) findViewById(R.id.tv_epsilon_s1);
		display_epsilon_s1 = (TextView) findViewById(R.id.output_epsilon_s1); 
		
		display_tv_Mr_verifica = (TextView) findViewById(R.id.tv_Mr_verifica);
		display_Mr_verifica = (TextView) findViewById(R.id.output_Mr_verifica);
		display_tv_rapporto_M = (TextView) findViewById(R.id.tv_rapporto_M);
		display_rapporto_M = (TextView) findViewById(R.id.output_rapporto_M);
		display_output_verifica = (TextView) findViewById(R.id.output_verifica);
	}

	private void print_output() {
		// The partial safety factors are fixed text (1.5 for concrete, 1.15 for steel), not read
		// from the extras. 1.15 also appears as the divisor in the fyd line below.
		Resume_gamma_c.setText("\u03B3c=" + 1.5);
		Resume_gamma_s.setText("\u03B3s=" + 1.15);
		// One formatter is reused for all values, with its maximum fraction digits reset before
		// each group. It uses the default locale, so the grouping and decimal separators follow
		// the device, and extra digits are rounded, for example 30.6 with 0 digits shows "31".
		NumberFormat format_output = NumberFormat.getNumberInstance();
		format_output.setMaximumFractionDigits(0);
		format_output.setMaximumFractionDigits(0);
		Resume_base.setText("B [cm]=" + String.valueOf(format_output.format(un_base)));
		Resume_altezza.setText("H [cm]=" + String.valueOf(format_output.format(un_altezza)));
		Resume_copriferro.setText("C [cm]=" + String.valueOf(format_output.format(un_copriferro)));
		// Steel areas keep up to 2 decimals, for example 12.566 shows as "12.57".
		format_output.setMaximumFractionDigits(2);
		Resume_areaf_t.setText("As [cm^2]=" + String.valueOf(format_output.format(un_areaf_t)));
		Resume_areaf_c.setText("A's [cm^2]=" + String.valueOf(format_output.format(un_areaf_c)));
		format_output.setMaximumFractionDigits(0);
		// Displayed as the stored value divided by 100 with no decimals, for example 3000 shows
		// "30".
		Resume_Rck.setText("Rck [N/mm^2]=" + String.valueOf(format_output.format(un_Rck / 100.0)));
		Resume_t_snervamento.setText("fyk [N/mm^2]=" + String.valueOf(format_output.format(un_t_snervamento / 100.0)));
		Resume_fcd.setText("fcd [N/mm^2]=" + String.valueOf(format_output.format(un_fcd)));
		// Derived here rather than passed in, as fyk/1.15/100. For example, 45000/1.15/100 =
		// 391.30, which shows "391" at 0 fraction digits.
		Resume_fyd.setText("fyd [N/mm^2]=" + String.valueOf(format_output.format((un_t_snervamento)/1.15/100.0)));
		Resume_Momento.setText("M_ed [KN*m]=" + String.valueOf(format_output.format(un_Momento)));
		Resume_Normale.setText("N_ed [kN]=" + String.valueOf(format_output.format(un_Normale)));
		format_output.setMaximumFractionDigits(2);
		// Two decimals so values such as 0.85 are not rounded to 1.
		Resume_alfa_cc.setText("\u03B1cc[0.8-1]=" + String.valueOf(format_output.format(un_alfa_cc)));
		format_output.setMaximumFractionDigits(3);
		// Mr is shown with at most 3 decimals, but the verdict below compares the unrounded value.
		display_Mr_verifica.setText(String.valueOf(format_output.format(un_Mr_verifica)));
		format_output.setMaximumFractionDigits(3);
		display_asse_neutro.setText(String.valueOf(format_output.format(un_asse_neutro)));
		display_rapporto_M.setText(String.valueOf(format_output.format(un_rapporto_M)));
		// Strains use 5 decimals so small values stay visible, for example 0.0021739 shows
		// "0.00217".
		format_output.setMaximumFractionDigits(5);
		display_epsilon_s.setText(String.valueOf(format_output.format(un_epsilon_s)));
		display_epsilon_s1.setText(String.valueOf(format_output.format(un_epsilon_s1)));
		
		
		// Reads the same preference and default as initialize_languages, so the section and
		// verdict texts match the captions' language.
		String selected_language = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext()).getString(
						"Languages", "1");
		
		
		// Each section type sets its own figure drawable as the background and a matching caption;
		// the three branches differ only in drawable and wording.
		if (un_tipo_sezione == 1) {
			display_tv_figura_output.setBackgroundResource(R.drawable.output_sez_doppia);
			display_tv_figura_output.getBackground();
			
			if (selected_language.contentEquals("1")) {
				display_output_tipo_sezione.setText("Partially compressed section");
			} else if (selected_language.contentEquals("2")) {
				display_output_tipo_sezione.setText("Sezione parzialmente compressa");
			} else if (selected_language.contentEquals("3")) {
				display_output_tipo_sezione.setText("Section partiellement comprimé");
			} else if (selected_language.contentEquals("4")) {
				display_output_tipo_sezione.setText("Teilweise zusammengepreßter Teil");
			} else if (selected_language.contentEquals("5")) {
				display_output_tipo_sezione.setText("Sección parcialmente comprimida");
			} else if (selected_language.contentEquals("6")) {
				display_output_tipo_sezione.setText("Seção parcialmente comprimido");
			}
			
		} else if (un_tipo_sezione == 2) {
			display_tv_figura_output.setBackgroundResource(R.drawable.output_sez_doppia_2);
			display_tv_figura_output.getBackground();
			
			if (selected_language.contentEquals("1")) {
				display_output_tipo_sezione.setText("Completely compressed section");
			} else if (selected_language.contentEquals("2")) {
				display_output_tipo_sezione.setText("Sezione completamente compressa");
			} else if (selected_language.contentEquals("3")) {
				display_output_tipo_sezione.setText("Section complètement comprimé");
			} else if (selected_language.contentEquals("4")) {
				display_output_tipo_sezione.setText("Vollständig zusammengepreßter Teil");
			} else if (selected_language.contentEquals("5")) {
				display_output_tipo_sezione.setText("Sección completamente comprimida");
			} else if (selected_language.contentEquals("6")) {
				display_output_tipo_sezione.setText("Seção totalmente comprimida");
			}
						
		} else if (un_tipo_sezione == 3) {
			display_tv_figura_output.setBackgroundResource(R.drawable.output_sez_doppia_3);
			display_tv_figura_output.getBackground();
			
			if (selected_language.contentEquals("1")) {
				display_output_tipo_sezione.setText("Tense section");
			} else if (selected_language.contentEquals("2")) {
				display_output_tipo_sezione.setText("Sezione tesa");
			} else if (selected_language.contentEquals("3")) {
				display_output_tipo_sezione.setText("Section tendue");
			} else if (selected_language.contentEquals("4")) {
				display_output_tipo_sezione.setText("Gespannt Teil");
			} else if (selected_language.contentEquals("5")) {
				display_output_tipo_sezione.setText("Sección tensa");
			} else if (selected_language.contentEquals("6")) {
				display_output_tipo_sezione.setText("Seção tenso");
			}
		}
		
							
				
		// The check passes when Mr equals M_ed, since the test is >=. Because it compares raw
		// doubles, Mr = 149.9996 against M_ed = 150 displays "150" yet takes the failing branch.
		if (un_Mr_verifica >= un_Momento){
					
			display_output_verifica.setTextColor(getResources().getColor(R.color.green));
			
			if (selected_language.contentEquals("1")) {
				display_output_verifica.setText("M_ed<=Mr (section verified)");
			} else if (selected_language.contentEquals("2")) {
				display_output_verifica.setText("M_ed<=Mr (sezione verificata)");
			} else if (selected_language.contentEquals("3")) {
				display_output_verifica.setText("M_ed<=Mr (section vérifiée)");
			} else if (selected_language.contentEquals("4")) {
				display_output_verifica.setText("M_ed<=Mr (Teil verifizierte)");
			} else if (selected_language.contentEquals("5")) {
				display_output_verifica.setText("M_ed<=Mr (sección averiguada)");
			} else if (selected_language.contentEquals("6")) {
				display_output_verifica.setText("M_ed<=Mr (seção ocorreu)");
			}		
				
		} else {
			// The failing verdict uses maroon text and the passing one uses green. As with the
			// captions, a language code outside 1 to 6 sets the colour but leaves the verdict text
			// unchanged.
			display_output_verifica.setTextColor(getResources().getColor(R.color.maroon));
			
			if (selected_language.contentEquals("1")) {
				display_output_verifica.setText("M_ed>Mr (section not verified)");
			} else if (selected_language.contentEquals("2")) {
				display_output_verifica.setText("M_ed>Mr (sezione non verificata)");
			} else if (selected_language.contentEquals("3")) {
				display_output_verifica.setText("M_ed>Mr (section ne vérifiée pas)");
			} else if (selected_language.contentEquals("4")) {
				display_output_verifica.setText("M_ed>Mr (Teil verifizierte nicht)");
			} else if (selected_language.contentEquals("5")) {
				display_output_verifica.setText("M_ed>Mr (sección no averiguada)");
			} else if (selected_language.contentEquals("6")) {
				display_output_verifica.setText("M_ed>Mr (seção não verificado)");
			}
		}
		
	}

	
}
