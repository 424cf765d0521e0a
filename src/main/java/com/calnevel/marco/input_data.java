/*
 * Reads a rectangular concrete section, its bar layout, its material classes and the applied
 * moment and normal force, then either draws a resistance diagram or checks the section. onCreate
 * binds the views and sets their labels in the chosen language. The spinners set the concrete and
 * steel strengths in fields that every later computation reads. Each button press parses the text
 * fields, derives bar areas and the neutral-axis range, and packs the shared values into a Bundle.
 * Draw sweeps the neutral axis through coppia_resistente to fill N_resist and M_resist for
 * LineGraph. Verify bisects for the neutral axis that matches the applied normal force and opens
 * one of three result screens.
 */
package com.calnevel.marco;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * One instance listens to both buttons and both spinners. Results pass between methods through the
 * fields below, not through parameters or return values, so the order of calls matters.
 */
public class input_data extends Activity implements View.OnClickListener, AdapterView.OnItemSelectedListener { 
	//Class variables
	LinearLayout layout_input_data;
	/**
	 * The four bar fields are parsed with Integer.parseInt and the rest with Double.parseDouble.
	 */
	EditText baseET, altezzaET, numero_tondini_cET, diametro_tondini_cET, numero_tondini_tET, diametro_tondini_tET, copriferroET, alfa_ccET, MomentoET, NormaleET;
	TextView display_Momento, display_Normale, display_base, display_altezza, display_arm_tesa, display_arm_compressa,
	display_numero_tondini_compressi, display_diametro_tondini_compressi, display_numero_tondini_tesi,
	display_diametro_tondini_tesi, display_copriferro, display_cat_cal, display_alfa_cc, display_tipo_tipo_acciaio,
	display_input_verifica_sez;
	/**
	 * Spinner positions map to hard-coded strength pairs in onItemSelected, so their order must
	 * match elenco_RCK and elenco_tipo_acciaio.
	 */
	Spinner RCK_Spinner, tipo_acciaio_Spinner;
	Button Disegna,Verifica;
	
	/**
	 * fck, Rck and t_snervamento_acciaio are in N/cm², 100 times the N/mm² figures in the spinner
	 * labels, and stay 0 until onItemSelected runs. areaf_c and areaf_t are in cm².
	 */
	double base, altezza, Rck, fcd, fck, areaf_c, areaf_t, copriferro,  t_snervamento_acciaio, alfa_cc;
	int numero_tondini_c, numero_tondini_t, diametro_tondini_c, diametro_tondini_t;
	/**
	 * Neutral-axis depth range in whole steps, refreshed on every parse. For a 50 cm height, 4 cm
	 * cover and B450C they come out as -6 and 116.
	 */
	int limite_n, limite;
	//Strumentals variables
	int infinito = 1000;
	/**
	 * Resistible normal force bounds in kN. Only external_normal receives them, when Normale falls
	 * outside.
	 */
	double N_min, N_max;
	/**
	 * Holds two sweeps of the neutral axis, each of limite - limite_n + 1 points. punti_grafico
	 * makes them anew on each Draw, longer than 2002 entries when the sweep needs it; entries past
	 * the last sweep are zeros.
	 */
	double N_resist[] = new double [infinito*2+2]; double M_resist[] = new double [infinito*2+2];
	//Verifica
	boolean verifica_sezione = false;
	/**
	 * Filled by the last bisection in calcola_asse_neutro. Like all the fields, these keep their
	 * values between clicks.
	 */
	double Momento_resistente;     double Normale_resistente; 
	double Momento_resistente_sim; 
	/**
	 * Routing flags read by onClick, where Normale_external is checked before Momento_external.
	 */
	boolean Normale_external = false;     boolean Momento_external = false;
	double Momento,Normale; 
	double asse_neutro; 
	double epsilon_si,epsilon_ss;
	double Mr_verifica; double rapporto_M; 
	/**
	 * Set to 3 when Normale is at or below the resistance at xc = 0, to 1 when it lies between
	 * that and the resistance at xc = h, and to 2 when it is at or above the resistance at xc = h.
	 */
	int tipo_sezione;
	
	/**
	 * Display labels only; the numbers behind each entry live in onItemSelected.
	 */
	String elenco_RCK [] = {"C16/20","C20/25", "C25/30", "C30/37", "C35/45", "C40/50", "C45/55", "C50/60"};
	String elenco_tipo_acciaio [] = {"B450C (fyk=450 N/mm^2)", "B500C (fyk=500 N/mm^2)"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_data);
		// initialize_languages must come after initializeVars, because it writes into the views
		// that initializeVars looks up.
		initializeVars();
		initialize_languages();


		// Both buttons go to onClick, which tells them apart by view id.
		Disegna.setOnClickListener(this);
		Verifica.setOnClickListener(this);


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.second_menu,menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intent i;
		switch (item.getItemId())
		{
		case R.id.about_us:
			// Started by an action string, so it needs an activity declaring a matching intent
			// filter.
			i = new Intent("android.intent.action.DESCRIPTION");
			startActivity(i);
			break;
		case R.id.exit:
			// finish closes only this activity, returning to whatever started it.
			this.finish();
			break;
		}
		return false;
	} 
	private void initialize_languages() {
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// Defaults to "1". The values "1" to "6" pick English, Italian, French, German, Spanish
		// and Portuguese labels; any other value leaves the layout's own texts in place.
		String selected_language = sharedPrefs.getString("Languages", "1");

		if (selected_language.contentEquals("1"))
		{
			display_input_verifica_sez.setText("INPUT");
			display_base.setText("Widht of section B [cm]=");
			display_altezza.setText("Height of Section H [cm]=");
			display_arm_tesa.setText("Tense reinforcement As [n*ф]");
			display_arm_compressa.setText("Compress reinforcement A's[n*ф]");
			display_diametro_tondini_compressi.setText("Bars Diameter ф[mm]=");
			display_numero_tondini_compressi.setText("Bars numbers n =");
			display_diametro_tondini_tesi.setText("Bars Diameter ф[mm]=");
			display_numero_tondini_tesi.setText("Bars numbers n =");
			display_copriferro.setText("Concrete cover C [cm]=");

			display_cat_cal.setText("CATEGORY CONCRETE");
			display_alfa_cc.setText("Coefficient long term effect on the compression resistance αcc [0.80-1]=");

			display_tipo_tipo_acciaio.setText("TYPE OF STEEL");
			display_Momento.setText("Moment applied  M_ed [kN*m (+)]");
			display_Normale.setText("Normal effort applied  N_ed [kN (-tension) (+compression)]=");

			Disegna.setText("Draw");
			Verifica.setText("Verify");

		}
		else
			if (selected_language.contentEquals("2"))
			{
				display_input_verifica_sez.setText("DATI DI CALCOLO");
				display_base.setText("Base della sezione B [cm]=");
				display_altezza.setText("Altezza della sezione H [cm]=");
				display_arm_tesa.setText("Armatura tesa As [n*ф]");
				display_arm_compressa.setText("Armatura compressa A's [n*ф]");
				display_diametro_tondini_compressi.setText("Diametro tondini ф[mm]=");
				display_numero_tondini_compressi.setText("Numero tondini n =");
				display_diametro_tondini_tesi.setText("Diametro tondini ф[mm]=");
				display_numero_tondini_tesi.setText("Numero tondini n =");
				display_copriferro.setText("Copriferro C [cm]=");

				display_cat_cal.setText("CLASSE CALCESTRUZZO");
				display_alfa_cc.setText("Coefficiente di lungo termine sulla resistenza a compressione αcc [0.80-1]=");

				display_tipo_tipo_acciaio.setText("TIPO DI ACCIAIO");
				display_Momento.setText("Momento applicato M_ed [kN*m (+)]");
				display_Normale.setText("Sforzo Normale applicato N_ed [kN (-tensione) (+compressione)]=");

				Disegna.setText("Disegna");
				Verifica.setText("Verifica");

			}
			else
				if (selected_language.contentEquals("3"))
				{
					display_input_verifica_sez.setText("DONNEE' D'ENTREE'");
					display_base.setText("Base de la Section B [cm]=");
					display_altezza.setText("Hauteur de la Section H [cm]=");
					display_arm_tesa.setText("Renforcement tendue As [n*ф]");
					display_arm_compressa.setText("Renforcement comprimé A's [n*ф]");
					display_diametro_tondini_compressi.setText("Diamètre ronds ф[mm]=");
					display_numero_tondini_compressi.setText("Numéro ronds n =");
					display_diametro_tondini_tesi.setText("Diamètre ronds ф[mm]=");
					display_numero_tondini_tesi.setText("Numéro ronds n =");
					display_copriferro.setText("Largeur C [cm]=");

					display_cat_cal.setText("CATÉGORIE DU BÉTON");
					display_alfa_cc.setText("Coefficient de long terme sur la résistance à la compression αcc [0.80-1]=");

					display_tipo_tipo_acciaio.setText("TYPE D'ACIER");
					display_Momento.setText("Moment appliqué M_ed [kN*m (+)]");
					display_Normale.setText("Effort Normale appliquée N_ed [kN (-tension) (+compression)]=");

					Disegna.setText("Dessiner");
					Verifica.setText("Vérifier");

				}
				else
					if (selected_language.contentEquals("4"))
					{
						display_input_verifica_sez.setText("EINGABE");
						display_base.setText("Widht des Teiles B [cm]=");
						display_altezza.setText("Höhe des Teiles  H [cm]=");
						display_arm_tesa.setText("Gespannt Stahles As [n*ф]");
						display_arm_compressa.setText("Zusammengepressten Stahles A's [n*ф]");
						display_diametro_tondini_compressi.setText("Stange Durchmesser ф[mm]=");
						display_numero_tondini_compressi.setText("Stange Zahlen n =");
						display_diametro_tondini_tesi.setText("Stange Durchmesser ф[mm]=");
						display_numero_tondini_tesi.setText("Stange Zahlen n =");
						display_copriferro.setText("Betondeckung C [cm]=");

						display_cat_cal.setText("ART BETON ");
						display_alfa_cc.setText("Koeffizient langer Begriff Wirkung auf den Verdichtungswiderstand αcc [0.80-1]=");

						display_tipo_tipo_acciaio.setText("ART VON STAHL");
						display_Momento.setText("Moment M_ed [kN*m (+)]");
						display_Normale.setText("Normale Anstrengung N_ed [kN (-Spannung) (+Verdichtung)]=");

						Disegna.setText("Ziehen");
						Verifica.setText("Verifizieren");

					}
					else
						if (selected_language.contentEquals("5"))
						{
							display_input_verifica_sez.setText("DATOS DE CÁLCULO");
							display_base.setText("Base de la sección B [cm]=");
							display_altezza.setText("Altura de la sección H [cm]=");
							display_arm_tesa.setText("Armadura tensa As [n*ф]");
							display_arm_compressa.setText("Armadura comprimida A's [n*ф]");
							display_diametro_tondini_compressi.setText("Diámetro cabillas ф[mm]=");
							display_numero_tondini_compressi.setText("Número cabillas n =");
							display_diametro_tondini_tesi.setText("Diámetro cabillas ф[mm]=");
							display_numero_tondini_tesi.setText("Número cabillas n =");
							display_copriferro.setText("Cubrevigas C [cm]=");

							display_cat_cal.setText("CLASE HORMIGÓN");
							display_alfa_cc.setText("Coeficiente de largo término sobre la resistencia a compresión αcc [0.80-1]=");

							display_tipo_tipo_acciaio.setText("TIPO DE ACERO");
							display_Momento.setText("Momento sobrepuesto M_ed [kN*m (+)]");
							display_Normale.setText("Esfuerzo Normal sobrepuesta N_ed [kN (-tensión) (+compresión)]=");

							Disegna.setText("Dibuja");
							Verifica.setText("Verificación");

						}
						else
							if (selected_language.contentEquals("6"))
							{
								display_input_verifica_sez.setText("DADOS DE CÁLCULO"); 
								display_base.setText ("Base de seção B [cm]="); 
								display_altezza.setText ( "Altura da secção H [cm]="); 
								display_arm_tesa.setText ( "Armadura tenso As [n*ф]"); 
								display_arm_compressa.setText ( "Armadura comprimido A's [n*ф]"); 
								display_diametro_tondini_compressi.setText ( "Diâmetro vergalhão ф[mm]="); 
								display_numero_tondini_compressi.setText ( "Número vergalhão n ="); 
								display_diametro_tondini_tesi.setText ( "Diâmetro vergalhão ф[mm]="); 
								display_numero_tondini_tesi.setText ("Número Vergalhão n ="); 
								display_copriferro.setText ( "Camada de concreto C [cm]="); 

								display_cat_cal.setText ("CLASSE CONCRETA"); 
								display_alfa_cc.setText ( "Coeficiente a longo prazo efeito na resistência de compressão αcc [0.80-1]="); 

								display_tipo_tipo_acciaio.setText ( "TIPO DE AÇO"); 
								display_Momento.setText ( "Momento aplicado M_ed [kN*m (+)]"); 
								display_Normale.setText ( "Esforço Normal aplicado N_ed [kN (-tensão) (+compressão)]=");

								Disegna.setText("Desenhar");
								Verifica.setText("Checar");

							}

	}

	private void initializeVars() {
		layout_input_data = (LinearLayout) findViewById(R.id.LL_input_data);
		layout_input_data.setBackgroundColor(getResources().getColor(R.color.red));

		baseET = (EditText) findViewById(R.id.ed_Base);
		altezzaET = (EditText) findViewById(R.id.ed_Altezza);
		numero_tondini_cET = (EditText) findViewById(R.id.ed_numero_tondini_compressi);
		diametro_tondini_cET = (EditText) findViewById(R.id.ed_diametro_tondini_compressi);
		numero_tondini_tET = (EditText) findViewById(R.id.ed_numero_tondini_tesi);
		diametro_tondini_tET = (EditText) findViewById(R.id.ed_diametro_tondini_tesi);
		copriferroET = (EditText) findViewById(R.id.ed_copriferro);		
		alfa_ccET= (EditText) findViewById(R.id.ed_alfa_cc); 
		MomentoET= (EditText) findViewById(R.id.ed_Momento);	
		NormaleET= (EditText) findViewById(R.id.ed_Normale);

		RCK_Spinner= (Spinner) findViewById(R.id.spinner_RCK);
		tipo_acciaio_Spinner= (Spinner) findViewById(R.id.spinner_tipo_acciaio);
		//setting the adapter for the scrollable listbox menu
		ArrayAdapter<String> adapter_RCK = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,elenco_RCK);
		RCK_Spinner.setAdapter(adapter_RCK);
		// The same listener serves both spinners, and onItemSelected rereads both positions
		// whatever fired it.
		RCK_Spinner.setOnItemSelectedListener(this);

		ArrayAdapter<String> adapter_tipo_acciaio = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,elenco_tipo_acciaio);
		tipo_acciaio_Spinner.setAdapter(adapter_tipo_acciaio);
		tipo_acciaio_Spinner.setOnItemSelectedListener(this);


		display_input_verifica_sez=(TextView) findViewById(R.id.tv_verifica_sezione);
		display_base=(TextView) findViewById(R.id.tv_Base);
		display_altezza=(TextView) findViewById(R.id.tv_altezza);
		display_arm_tesa=(TextView) findViewById(R.id.tv_arm_tesa);
		display_arm_compressa=(TextView) findViewById(R.id.tv_arm_compressa);
		display_numero_tondini_compressi=(TextView) findViewById(R.id.tv_numero_tondini_compressi);
		display_diametro_tondini_compressi=(TextView) findViewById(R.id.tv_diametro_tondini_compressi);
		display_numero_tondini_tesi=(TextView) findViewById(R.id.tv_numero_tondini_tesi);
		display_diametro_tondini_tesi=(TextView) findViewById(R.id.tv_diametro_tondini_tesi);
		display_copriferro=(TextView) findViewById(R.id.tv_copriferro);
		display_cat_cal=(TextView) findViewById(R.id.tv_RCK);
		display_alfa_cc=(TextView) findViewById(R.id.tv_alfa_cc);
		display_tipo_tipo_acciaio=(TextView) findViewById(R.id.tv_tipo_acciaio);
		display_Momento=(TextView) findViewById(R.id.tv_Momento);	
		display_Normale=(TextView) findViewById(R.id.tv_Normale);
		Disegna = (Button)findViewById(R.id.bDisegna);
		Verifica = (Button)findViewById(R.id.bVerifica);

	}

	@Override
	public void onClick(View v) {
		// Parses every field first; an empty or non-numeric field leaves the screen as it is. This
		// call also derives limite_n, limite and the areas that both branches need.
		try {
			convertEditTextVarsIntodouble();
		} catch (NumberFormatException e) {
			return;
		}
		/** CODING THE BUNDLED VALUES (transmitting processed values) **/
		Bundle Solutions= new Bundle();
		// Every key is prefixed with the package name, so the receiving activities must build
		// their keys the same way.
		String pkg = getPackageName();
		Solutions.putDouble(pkg + ".my_base", base);  
		Solutions.putDouble(pkg + ".my_altezza", altezza);
		Solutions.putDouble(pkg + ".my_copriferro", copriferro);
		Solutions.putDouble(pkg + ".my_areaf_t", areaf_t);
		Solutions.putDouble(pkg + ".my_areaf_c", areaf_c);
		Solutions.putDouble(pkg + ".my_Rck", Rck);
		Solutions.putDouble(pkg + ".my_alfa_cc", alfa_cc);
		Solutions.putDouble(pkg + ".my_fcd", fcd);
		Solutions.putDouble(pkg + ".my_t_snervamento_acciaio", t_snervamento_acciaio);

		Solutions.putDouble(pkg + ".my_Momento", Momento);
		Solutions.putDouble(pkg + ".my_Normale", Normale);

		/************************************************************************************************************/
		/** SWITCH (ONLY the EFFECTIVE ACTION) **/
		switch (v.getId()) {
		case R.id.bDisegna:
			//GOTO GRAPH with intent formed by bundle
			punti_grafico();
			// limite_n travels under the key my_xc_min. The receiver needs it together with limite
			// to map array indices back to depths.
			Solutions.putInt(pkg + ".my_xc_min", limite_n );
			Solutions.putInt(pkg + ".my_limite", limite);
			// The whole arrays are sent, including the trailing zero entries past the filled
			// sweeps.
			Solutions.putDoubleArray(pkg + ".my_N_resist", N_resist);
			Solutions.putDoubleArray(pkg + ".my_M_resist", M_resist);

			Intent intent_Graph = new Intent(this,LineGraph.class);
			intent_Graph.putExtras(Solutions);
			startActivity(intent_Graph);

			break;

		case R.id.bVerifica:
			// Sets the flags read just below. When Normale is out of range, only N_min, N_max and
			// Normale_external are refreshed.
			calcola_asse_neutro();
			// ADDING Normale, Momento_resistente & M_resistente_sim and verifica_sezione to bundled values (transmitting processed values) 

			if (Normale_external)
			{
				Solutions.putDouble(pkg + ".my_N_min",  N_min);
				Solutions.putDouble(pkg + ".my_N_max", N_max);
				Intent intent_external_normal = new Intent(this, external_normal.class);
				intent_external_normal.putExtras(Solutions);
				startActivity(intent_external_normal);
			}
			else
			{
				if (Momento_external)
				{
					// A negative moment from the mirrored section, computed at the applied
					// Normale.
					Solutions.putDouble(pkg + ".my_momento_inf",  Momento_resistente_sim);
							Intent intent_external_momento = new Intent(this, external_momento.class);
					intent_external_momento.putExtras(Solutions);
					startActivity(intent_external_momento);
				}
				else
				{
					// Normal output: the verdict, the case from calcola_asse_neutro, and the
					// neutral axis with its two steel strains.
					Solutions.putBoolean(pkg + ".my_verifica_sezione", verifica_sezione);
					Solutions.putInt(pkg + ".my_tipo_sezione", tipo_sezione);
					Solutions.putDouble(pkg + ".my_asse_neutro",  asse_neutro);
					Solutions.putDouble(pkg + ".my_epsilon_s",  epsilon_si);
					Solutions.putDouble(pkg + ".my_epsilon_s1",  epsilon_ss);

					Solutions.putDouble(pkg + ".my_Mr_verifica",  Mr_verifica);
					Solutions.putDouble(pkg + ".my_rapporto_M",  rapporto_M);

					Intent intent_output = new Intent(this,Output_data.class);
					intent_output.putExtras(Solutions);
					startActivity(intent_output);
				}
			}
			break;
		default:
			break;
		}
	}

	private void calcola_asse_neutro()
	{
		final double epsilon_ud=0.01,
				epsilon_yd=t_snervamento_acciaio/1.15/21000000.0;
		double R_calcolo_calcestruzzo, t_calcolo_acciaio, xc_min, xc_max, xc_max1, xc_min1,
		diff_N,
		d = altezza-copriferro;
		// Design (calculation values )
		t_calcolo_acciaio = t_snervamento_acciaio/1.15;
		// In N/cm². C25/30 with alfa_cc 0.85 gives 0.85 * 2500 / 1.5 ≈ 1416.7.
		R_calcolo_calcestruzzo = (alfa_cc * fck)/1.5;

		// limits of the resistant normal force (all steel in tension / whole section compressed)
		N_min= -(areaf_c + areaf_t) * t_calcolo_acciaio / 1000;
		N_max= (base * altezza * R_calcolo_calcestruzzo + (areaf_c + areaf_t) * t_calcolo_acciaio) / 1000;
		// determining if Normale is within the resistant range
		if ((Normale < N_min) || (Normale > N_max))
		{
			// Everything else in this method, including the mirrored moment search, runs only in
			// the else branch below.
			Normale_external=true;
		}
		else
		{
			Normale_external=false;

			// The resistances at the two reference depths, xc = h and xc = 0, split Normale into
			// cases and fix each bisection interval.
			coppia_resistente N_resistente_h= new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t,fck,alfa_cc,t_snervamento_acciaio,altezza);
			double N_resistente_xc_h = N_resistente_h.getN_resistente();
			double momento_resistente_h = N_resistente_h.getmomento_resistente();

			coppia_resistente N_resistente_0= new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t, fck,alfa_cc,t_snervamento_acciaio,0);		
			double N_resistente_xc_0= N_resistente_0.getN_resistente();
			double momento_resistente_0= N_resistente_0.getmomento_resistente();

			if (Normale <= N_resistente_xc_0) // When Normale <= N at xc = 0
			{
				/** calcolo asse neutro DX e SX*/ 
				/** DX con epsilon s = epsilon yd e epsilon sl = 0 **/
				xc_min1 = (((copriferro*epsilon_ud)-d*(epsilon_yd))/(epsilon_ud-epsilon_yd));
				// xc_min1 is the untruncated value behind limite_n. With 4 cm cover, 50 cm height
				// and B450C it is about -5.62, so the search spans -5.62 to 0 and starts at -2.81.
				xc_max1 = 0;
				asse_neutro = ((xc_max1-xc_min1)/2)+xc_min1;
				do
				{
					coppia_resistente N_resistente_xc= new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t,fck,alfa_cc,t_snervamento_acciaio,asse_neutro);
					Normale_resistente= N_resistente_xc.getN_resistente();
					Momento_resistente= N_resistente_xc.getmomento_resistente();
					epsilon_si= N_resistente_xc.getepsilon_s();
					epsilon_ss= N_resistente_xc.getepsilon_s1();
					diff_N = Normale_resistente-Normale;
					// Bisection step: when the resistance falls short of Normale, the lower bound
					// rises, which relies on N_resistente growing with depth. The loop ends once
					// the evaluated resistance is within 0.01 kN of Normale.
					if (diff_N < 0)
					{
						xc_min1=asse_neutro;
						asse_neutro=((xc_max1-xc_min1)/2)+xc_min1;
					}
					else
					{
						xc_max1=asse_neutro;
						asse_neutro=((xc_max1-xc_min1)/2)+xc_min1;
					}
				} while(Math.abs(diff_N) > 0.01);
				tipo_sezione=3;
			}
			else
				if (Normale == N_resistente_xc_0) // When Normale = N at xc = 0
				{
					Normale_resistente= N_resistente_xc_0;
					Momento_resistente= momento_resistente_0;
					tipo_sezione=3;
				}
				else
					if (N_resistente_xc_0 < Normale && Normale < N_resistente_xc_h) // When Normale is between N at xc = 0 and N at xc = h
					{
						/** calcola asse neutro */
						xc_min1=0;
						// The middle case searches the full height. For a 50 cm section that is 0
						// to 50, with a first guess of 25.
						xc_max1=altezza;
						asse_neutro=((xc_max1-xc_min1)/2)+xc_min1;
						do
						{
							coppia_resistente N_resistente_xc= new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t,fck,alfa_cc,t_snervamento_acciaio,asse_neutro);
							Normale_resistente= N_resistente_xc.getN_resistente();
							Momento_resistente= N_resistente_xc.getmomento_resistente();
							epsilon_si= N_resistente_xc.getepsilon_s();
							epsilon_ss= N_resistente_xc.getepsilon_s1();
							diff_N = Normale_resistente-Normale;
							if (diff_N < 0)
							{
								xc_min1=asse_neutro;
								asse_neutro=((xc_max1-xc_min1)/2)+xc_min1;
							}
							else
							{
								xc_max1=asse_neutro;
								asse_neutro=((xc_max1-xc_min1)/2)+xc_min1;
							}
						} while(Math.abs(diff_N) > 0.01);
						tipo_sezione=1;
					}
					else
						if (Normale == N_resistente_xc_h) // When Normale = N at xc = h
						{
							Normale_resistente= N_resistente_xc_h;
							Momento_resistente= momento_resistente_h;
							tipo_sezione=2;
						}
						else
							if (N_resistente_xc_h < Normale) // When Normale > N at xc = h
							{
								/** calcola asse neutro */
								xc_min=altezza;
								// The deep case searches from the height up to limite. For the
								// example that is 50 to 116, with a first guess of 83.
								xc_max=limite;
								asse_neutro=((xc_max-xc_min)/2)+xc_min;
								do
								{
									coppia_resistente N_resistente_xc= new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t,fck,alfa_cc,t_snervamento_acciaio,asse_neutro);
									Normale_resistente= N_resistente_xc.getN_resistente();
									Momento_resistente= N_resistente_xc.getmomento_resistente();
									epsilon_si= N_resistente_xc.getepsilon_s();
									epsilon_ss= N_resistente_xc.getepsilon_s1();
									diff_N = Normale_resistente-Normale;
									if (diff_N < 0)
									{
										xc_min=asse_neutro;
										asse_neutro=((xc_max-xc_min)/2)+xc_min;
									}
									else
									{
										xc_max=asse_neutro;
										asse_neutro=((xc_max-xc_min)/2)+xc_min;
									}
								} while(Math.abs(diff_N) > 0.01);
								tipo_sezione=2;
							}
		/**CALCOLO SE MOMENTO APLICATO è INFERIORE O MAGGIORE DEL MOMENTO SIMMETRICO**/
		// At xc = 0 the top steel yields already when copriferro is deep, so the search starts there.
		xc_min = Math.min(0, ((copriferro*epsilon_ud)-d*(epsilon_yd))/(epsilon_ud-epsilon_yd));
		xc_max = limite;
		// With the example the mirrored search spans about -5.62 to 116 and starts near 55.2.
		double asse_neutro_sim=xc_min+(xc_max-xc_min)/2;
		do
		{
			// The tension and compression areas are swapped and the moment negated, giving the
			// resistance to bending in the opposite sense at the same Normale.
			coppia_resistente N_resistente_sim= new coppia_resistente(base,altezza,copriferro,areaf_t,areaf_c,fck,alfa_cc,t_snervamento_acciaio,asse_neutro_sim);
			double Normale_resistente_sim= N_resistente_sim.getN_resistente();
			Momento_resistente_sim= -N_resistente_sim.getmomento_resistente();
			diff_N = Normale_resistente_sim-Normale;
			if (diff_N < 0)
			{
				xc_min=asse_neutro_sim;
				asse_neutro_sim=xc_min+(xc_max-xc_min)/2;
			}
			else
			{
				xc_max=asse_neutro_sim;
				asse_neutro_sim=xc_min+(xc_max-xc_min)/2;
			}
		} while(Math.abs(diff_N) > 0.01);
		// Determining if Momento applied is lower than Momento simmetrico o maggiore
		if (Momento < Momento_resistente_sim)
		{
			// When true, onClick opens external_momento instead of the normal output.
			Momento_external=true;
		}
		else 
		{
			Momento_external=false;
		}
		// Determining if the section is verified or not (checking Momento applied with Momento resistente)
		if (Momento_resistente > Momento)
		{
			// The comparison is strict, so a resistance exactly equal to Momento counts as not
			// verified.
			verifica_sezione = true;
		}
		else
		{
			verifica_sezione=false;
		}
		/** calculating estimate of Mr**/
		Mr_verifica=Momento_resistente;
		// With Momento 0 this double division gives Infinity, or NaN if the resistance is also 0,
		// and throws nothing.
		rapporto_M = Momento_resistente/Momento;
		}
	}

	private void punti_grafico()
	{
		//calc N_resist & M_resist
		N_resist = new double [Math.max(infinito, limite-limite_n)*2+2];
		M_resist = new double [Math.max(infinito, limite-limite_n)*2+2];
		for (int xc=limite_n; xc<=limite; xc++)  //ciclo var_positiva (portions after sign (+) of N_res and M_res  
		{
			coppia_resistente N_resist_punti = new coppia_resistente(base,altezza,copriferro,areaf_c,areaf_t,fck,alfa_cc,t_snervamento_acciaio,xc);
			// First sweep: index 0 holds xc = limite_n and index limite - limite_n holds xc =
			// limite, 123 points in the example.
			N_resist [xc-limite_n]= N_resist_punti.getN_resistente();	
			M_resist [xc-limite_n]= N_resist_punti.getmomento_resistente();

		}
		for (int xc=limite_n; xc<=limite; xc++)  //ciclo var_negativa (compressed and tense reinforcement swapped, moment with opposite sign)
		{
			// Mirrored sweep: the tension and compression areas are swapped, and the stored moment
			// is negated on the line after next.
			coppia_resistente N_resist_punti_sim = new coppia_resistente(base,altezza,copriferro,areaf_t,areaf_c,fck,alfa_cc,t_snervamento_acciaio,xc);    
			// Continues right after the first sweep. At xc = limite_n the index is limite -
			// limite_n + 1 (123 in the example), and at xc = limite it is 2 * (limite - limite_n)
			// + 1 (245).
			N_resist [limite-limite_n+xc-limite_n+1]= N_resist_punti_sim.getN_resistente();	
			M_resist [limite-limite_n+xc-limite_n+1]= - N_resist_punti_sim.getmomento_resistente();
		}
	}

	private void convertEditTextVarsIntodouble() {
		base=Double.parseDouble(baseET.getText().toString());
		altezza=Double.parseDouble(altezzaET.getText().toString());
		// Integer.parseInt rejects decimals such as "16.0", so the bar fields accept whole numbers
		// only.
		numero_tondini_c= Integer.parseInt(numero_tondini_cET.getText().toString());
		diametro_tondini_c= Integer.parseInt(diametro_tondini_cET.getText().toString());
		numero_tondini_t= Integer.parseInt(numero_tondini_tET.getText().toString());
		diametro_tondini_t= Integer.parseInt(diametro_tondini_tET.getText().toString());
		copriferro= Double.parseDouble(copriferroET.getText().toString());
		alfa_cc= Double.parseDouble(alfa_ccET.getText().toString());
		Momento= Double.parseDouble(MomentoET.getText().toString());
		Normale= Double.parseDouble(NormaleET.getText().toString());
		final double epsilon_ud=0.01,
				epsilon_yd=t_snervamento_acciaio/1.15/21000000.0,
				epsilon_c2=0.002,
				epsilon_cu=0.0035;

		// Divides by 150 instead of 1.5, giving the N/cm² design strength divided by 100, which is
		// N/mm². For example, 0.85 * 2500 / 150 ≈ 14.17.
		fcd = (alfa_cc * fck) / 150;
		// range of the neutral axis depth used for the interaction diagram
		limite_n= (int)(((copriferro * epsilon_ud) - ((altezza - copriferro) * epsilon_yd)) / (epsilon_ud - epsilon_yd));
		limite_n= limite_n-1;
		// 0.0035 / 0.0015 * altezza, truncated. A 50 cm height gives 116.
		limite= (int) ((epsilon_cu/(epsilon_cu-epsilon_c2))*altezza);
		// Diameters in mm give areas in cm²: a 16 mm bar is 16² * π / 400 ≈ 2.01 cm², multiplied
		// by the bar count.
		areaf_c= numero_tondini_c * ((diametro_tondini_c * diametro_tondini_c * Math.PI / 400)); 
		areaf_t= numero_tondini_t * ((diametro_tondini_t * diametro_tondini_t * Math.PI / 400));
	}

	@Override
	public void onItemSelected(AdapterView<?> c, View v, int position_spinner, long id) {
		// Both positions are read whichever spinner fired, so one event refreshes all four
		// strength fields.
		int position_Rck= RCK_Spinner.getSelectedItemPosition();
		int position_tipo_acciaio= tipo_acciaio_Spinner.getSelectedItemPosition();

		switch (position_Rck)
		{
		// Values are 100 times the class figures, in N/cm² to match the steel values. C16/20 gives
		// fck 1600 and Rck 2000.
		case 0:  fck=1600; Rck=2000;
		break;
		case 1:  fck=2000; Rck=2500; 
		break;
		case 2:  fck=2500; Rck=3000; 
		break;
		case 3:  fck=3000; Rck=3700; 
		break;
		case 4:  fck=3500; Rck=4500; 
		break;
		case 5:  fck=4000; Rck=5000; 
		break;
		case 6:  fck=4500; Rck=5500; 
		break;
		case 7:  fck=5000; Rck=6000; 
		break;		
		}

		switch (position_tipo_acciaio)
		{
		case 0:  t_snervamento_acciaio = 45000; //450 N/mm^2 = 45000 N/cmq
		break;
		case 1: t_snervamento_acciaio = 50000; //500 N/mm^2 = 50000 N/cmq
		break;
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
