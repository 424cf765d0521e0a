/*
 * Computes the axial force and bending moment resisted by a rectangular reinforced concrete
 * section with one top and one bottom steel layer, for a neutral axis at depth un_xc from the top
 * fibre. The constructor does all the work. It picks a strain field from the range un_xc falls in
 * and derives both steel stresses from it. For un_xc > 0 it also sums concrete stress over thin
 * strips down to un_xc. Results and the two steel strains go into fields that the getters only
 * read back, so each instance holds one point of the resistance curve.
 */
package com.calnevel.marco;

public class coppia_resistente {
	/**
	 * Strain of the top bar (depth un_copriferro) and of the bottom bar (depth d); tension is
	 * negative, as the tensile cases set epsilon_s to -epsilon_ud.
	 */
	double epsilon_s1;
	double epsilon_s;
	/**
	 * Compression is positive; both values are rescaled by the two divisions at the end of the
	 * constructor.
	 */
	double N_resistente;
	double momento_resistente;
	
	
	public coppia_resistente(double un_base, double un_altezza, double un_copriferro, double un_areaf_c, double un_areaf_t, double un_fck, double un_alfa_cc, double un_t_snervamento_acciaio,double un_xc ){
		double Fa_compressione=0.0;
		double Fa_tensione=0.0;
		double Ea=21000000.0;
		double epsilon_c2=0.002;
		double epsilon_cu=0.0035;
		double epsilon_ud;
		// Yield strain fyd/Ea: 0.00186 for B450C, 0.00207 for B500C.
		double epsilon_yd=un_t_snervamento_acciaio/1.15/Ea;
		double t_calcolo_acciaio;
		double R_calcolo_calcestruzzo;
		double d;
		// Strip thickness for the concrete integration; a smaller value follows the stress curve
		// more closely but loops more often.
		double delta_x=0.05;
		double bx;
		double xg;
		double delta_Nr;
		double Nr_calcestruzzo;
		double delta_Mr;
		double Mr_calcestruzzo;
		double sigma_calcestruzzo;
		double sigma_acciaio1;
		double sigma_acciaio;
		double xyd;
		double x;
		double xcd;
		double d_neutro;
		epsilon_ud=0.01;
		// Design steel strength fyd; steel stress is capped at plus or minus this value once the
		// strain passes epsilon_yd.
		t_calcolo_acciaio=un_t_snervamento_acciaio/1.15;
		// Design concrete strength, the peak of every stress block below.
		R_calcolo_calcestruzzo=(un_alfa_cc*un_fck)/1.5;
		d=un_altezza-un_copriferro;
		// Moments are taken about mid-height, so each force is multiplied by its distance from xg.
		xg=un_altezza/2;
		// Depth where the bottom steel just yields while the top fibre is at epsilon_cu. For d=45
		// and B450C this gives 45*0.0035/0.00536 ≈ 29.4.
		xyd=(d*epsilon_cu)/(epsilon_cu+epsilon_yd);		
		// Neutral axis at or above the top fibre (un_xc = 0 included), so the whole section is in
		// tension and only steel resists. The bottom bar is held at -epsilon_ud and the top strain
		// follows by linear interpolation: with copriferro 5, d 45 and un_xc -10, epsilon_s1 =
		// -0.01*15/55 ≈ -0.0027, past yield, so the top bar carries -fyd.
		if (un_xc<=0){//TUTTA TESA
	         d_neutro = un_xc;
	         epsilon_s1 = -epsilon_ud*(un_copriferro-d_neutro)/(d-d_neutro);
			if(Math.abs(epsilon_s1)<=epsilon_yd){                                     
				sigma_acciaio1=Ea*epsilon_s1;
	        }else{
	        	sigma_acciaio1=-t_calcolo_acciaio;
	        }
			Fa_compressione=sigma_acciaio1*un_areaf_c;
			epsilon_s=-epsilon_ud;
	        sigma_acciaio=-t_calcolo_acciaio;
			Fa_tensione =sigma_acciaio*un_areaf_t;
			N_resistente=Fa_compressione+Fa_tensione;
	        // Top bar force times its arm above xg, minus bottom bar force times its arm below xg.
	        momento_resistente=(xg-un_copriferro)*Fa_compressione-
	                            (un_altezza-xg-un_copriferro)*Fa_tensione;
		}else{//TENSO FLESSO
			x=0;
			N_resistente=0;
			momento_resistente=0;
			Nr_calcestruzzo=0;
			Mr_calcestruzzo=0;
			delta_Nr=0;
			delta_Mr=0;
			// x is advanced before use, so strips are sampled at 0.05, 0.10, … and the last one
			// may pass un_xc: for un_xc = 0.12 the strips sit at 0.05, 0.10 and 0.15.
			while(x >=0 && x< un_xc){
				x+=delta_x;
				// Strips below the section height get zero width, which matters when un_xc exceeds
				// un_altezza in the last case.
				if(x>=0 && x<un_altezza){
					bx=un_base;
				}else{
					bx=0;
				}
			
				// Steel strains and forces depend only on un_xc, so every pass gives the same
				// values and those left after the loop are used. The limit
				// epsilon_c2/(epsilon_c2+epsilon_ud) is 1/6 of d, e.g. 7.5 for d = 45.
				if(un_xc>0.0 && un_xc<=epsilon_c2/(epsilon_c2+epsilon_ud)*d){//DOMINIO 2
			    	d_neutro = un_xc;
			         // Top bar strain from a straight line through zero at un_xc and -epsilon_ud
			         // at d.
			         epsilon_s1 = epsilon_ud*(d_neutro-un_copriferro)/(d-d_neutro);
				        if(Math.abs(epsilon_s1)<=epsilon_yd){                                      
				                        sigma_acciaio1=Ea*epsilon_s1;
				        }else{
					        sigma_acciaio1=Math.signum(epsilon_s1)*t_calcolo_acciaio;
				        }
				        Fa_compressione=sigma_acciaio1*un_areaf_c;
				        epsilon_s=-epsilon_ud;
				        sigma_acciaio=-t_calcolo_acciaio;
				        Fa_tensione =sigma_acciaio*un_areaf_t;
			
				        // The parabola falls to zero at x = un_xc, where the numerator 2d·xc −
				        // 2d·x − 7xc² + 12xc·x − 5x² vanishes.
				        sigma_calcestruzzo=(5*R_calcolo_calcestruzzo*
				        					(2*d*un_xc-2*d*x-7*un_xc*un_xc+12*un_xc*x-5*x*x))/
				        					((d-un_xc)*(d-un_xc));
				        delta_Nr=sigma_calcestruzzo*bx*delta_x;
				        delta_Mr=sigma_calcestruzzo*bx*delta_x*(xg-x);
				}
			
				// Upper limit epsilon_cu/(epsilon_cu+epsilon_ud) ≈ 0.259 d, about 11.7 for d = 45.
				// This chain runs after the separate if above. For un_xc in the first range none
				// of its conditions hold, so the first block's results stand.
				if(un_xc>epsilon_c2/(epsilon_c2+epsilon_ud)*d && un_xc<=epsilon_cu/(epsilon_cu+epsilon_ud)*d){//DOMINIO 2
			    	d_neutro = un_xc;
			        epsilon_s1 = epsilon_ud*(d_neutro-un_copriferro)/(d-d_neutro);
			        if(Math.abs(epsilon_s1)<=epsilon_yd){                                      
				                sigma_acciaio1=Ea*epsilon_s1;
			        }else{
				                sigma_acciaio1=Math.signum(epsilon_s1)*t_calcolo_acciaio;
			        }
			        Fa_compressione=sigma_acciaio1*un_areaf_c;
			        epsilon_s=-epsilon_ud;
			        sigma_acciaio=-t_calcolo_acciaio;
			        Fa_tensione =sigma_acciaio*un_areaf_t;

			        // Strips with x ≤ xcd have strain of at least epsilon_c2 (0.002 =
			        // 0.2·epsilon_ud) and take the full design stress.
			        xcd=un_xc-0.2*(d-un_xc);
			        if(x>xcd){//parabola due gradi
			        	sigma_calcestruzzo=(5*R_calcolo_calcestruzzo*
			        						(2*d*un_xc-2*d*x-7*un_xc*un_xc+12*un_xc*x-5*x*x))/
			        						((d-un_xc)*(d-un_xc));
			        }else{//rettangolo
			        	sigma_calcestruzzo=R_calcolo_calcestruzzo;
			        }
				    delta_Nr=sigma_calcestruzzo*bx*delta_x;
				    delta_Mr=sigma_calcestruzzo*bx*delta_x*(xg-x);
				}else	if(un_xc>epsilon_cu/(epsilon_cu+epsilon_ud)*d && un_xc<=xyd){//DOMINIO 3
					    d_neutro = un_xc;
					    epsilon_s1 = epsilon_cu * (d_neutro - un_copriferro) / d_neutro;
					        if(Math.abs(epsilon_s1)<=epsilon_yd){                                      
					                        sigma_acciaio1=Ea*epsilon_s1;
					        }else{
					                        sigma_acciaio1=Math.signum(epsilon_s1)*t_calcolo_acciaio;
					        }
					        Fa_compressione=sigma_acciaio1*un_areaf_c;
					
					        // Magnitude is at least epsilon_yd here because un_xc ≤ xyd.
					        epsilon_s = -epsilon_cu*(d-d_neutro)/d_neutro;
					        sigma_acciaio=-t_calcolo_acciaio;
					        Fa_tensione =sigma_acciaio*un_areaf_t;
					    // With epsilon_cu 0.0035 and epsilon_c2 0.002, xcd is 3/7 of un_xc.
					    xcd=(un_xc*(epsilon_cu-epsilon_c2)/epsilon_cu);
					       
					        if(x>xcd){//parabola grado
					            // Joins the rectangle smoothly: at x = 3/7·xc the bracket is
					            // 0.25+0.643−0.321 = 0.571 and 1.75·0.571 = 1, giving R_calcolo;
					            // at x = xc it is 0.
					            sigma_calcestruzzo=1.75*R_calcolo_calcestruzzo*
					            					((0.25*un_xc*un_xc+1.5*x*un_xc-1.75*x*x)/(un_xc*un_xc));
					        }else{//rettangolo
					        	sigma_calcestruzzo=R_calcolo_calcestruzzo;
					        }
					        delta_Nr=sigma_calcestruzzo*bx*delta_x;
					        delta_Mr=sigma_calcestruzzo*bx*delta_x*(xg-x);
				}else	if(un_xc>xyd && un_xc<=d){//DOMINIO 4
					    d_neutro = un_xc;
					    epsilon_s1 = epsilon_cu * (d_neutro - un_copriferro) / d_neutro;
					        if(epsilon_s1<=epsilon_yd){                                      
					                        sigma_acciaio1=Ea*epsilon_s1;
					        }else{
					                        sigma_acciaio1=t_calcolo_acciaio;
					        }
					        Fa_compressione=sigma_acciaio1*un_areaf_c;
					
					        epsilon_s = -epsilon_cu*(d-d_neutro)/d_neutro;
					        sigma_acciaio=Ea*epsilon_s;
					        Fa_tensione =sigma_acciaio*un_areaf_t;
					    xcd=(un_xc*(epsilon_cu-epsilon_c2)/epsilon_cu);
					       
					        if(x>xcd){//parabola grado
					            sigma_calcestruzzo=1.75*R_calcolo_calcestruzzo*((0.25*un_xc*un_xc+1.5*x*un_xc-1.75*x*x)/(un_xc*un_xc));
					        }else{//rettangolo
					        	sigma_calcestruzzo=R_calcolo_calcestruzzo;
					        }
					        delta_Nr=sigma_calcestruzzo*bx*delta_x;
					        delta_Mr=sigma_calcestruzzo*bx*delta_x*(xg-x);
				}else if(un_xc>d){// DOMINIO 5

					d_neutro = un_xc;
				    epsilon_s1 = epsilon_cu * (d_neutro - un_copriferro) / d_neutro ;
				        if(epsilon_s1<=epsilon_yd){                                      
				                        sigma_acciaio1=Ea*epsilon_s1;
				        }else{
				                        sigma_acciaio1=t_calcolo_acciaio;
				        }
				        Fa_compressione=sigma_acciaio1*un_areaf_c;
				        epsilon_s = (d_neutro-d)*epsilon_cu/d_neutro;
				        if(epsilon_s<=epsilon_yd){
				                        sigma_acciaio=Ea*epsilon_s;
				        }else{
				                        sigma_acciaio=t_calcolo_acciaio;
				        }
				        Fa_tensione=sigma_acciaio*un_areaf_t;
				    xcd=(un_xc*(epsilon_cu-epsilon_c2)/epsilon_cu);
				       
			        if(x>xcd){//parabola grado
			            sigma_calcestruzzo=1.75*R_calcolo_calcestruzzo*((0.25*un_xc*un_xc+1.5*x*un_xc-1.75*x*x)/(un_xc*un_xc));
			        }else{//rettangolo
			        	sigma_calcestruzzo=R_calcolo_calcestruzzo;
			        }
			        delta_Nr=sigma_calcestruzzo*bx*delta_x;
			        delta_Mr=sigma_calcestruzzo*bx*delta_x*(xg-x);
				}
			    // Adds each strip's force and its moment about xg.
			    Nr_calcestruzzo+=delta_Nr;
			    Mr_calcestruzzo+=delta_Mr;
		    }//fine while calcestruzzo

			// Concrete plus both bar forces; tension enters negative through sigma_acciaio.
			N_resistente=Nr_calcestruzzo+Fa_compressione+Fa_tensione;
			momento_resistente=(xg-un_copriferro)*Fa_compressione+Mr_calcestruzzo-(un_altezza-xg-un_copriferro)*Fa_tensione;

			}//fine else tenso flesso
		N_resistente=N_resistente/1000;//per mandare in kN
		momento_resistente=momento_resistente/(100*1000);//per mandare in kN*m
	}//fine costruttore
	public double getN_resistente() {
           return N_resistente;
    }
	public double getmomento_resistente() {
		return momento_resistente;
	}
	/**
	 * Negative in the tensile cases; positive only when un_xc > d.
	 */
	public double getepsilon_s() {
		return epsilon_s;
	}
	public double getepsilon_s1() {
		return epsilon_s1;
	}
}//fine class
