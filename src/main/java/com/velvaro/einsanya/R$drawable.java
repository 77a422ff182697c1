/*
 * Maps each field name to a fixed int identifier, so code refers to a drawable value through a
 * named static field instead of a bare number. The fields are declared without initial values, and
 * a single static initializer fills in every one of them. The JVM runs that initializer once, on
 * the first read of any field from outside the class, so outside readers see the assigned numbers
 * rather than the default 0. The fields are not final, so callers read them at run time and do not
 * inline them as compile-time constants. An assignment anywhere else would change the value that
 * every later reader gets. The private constructor keeps the class a pure holder of static values.
 */
package com.velvaro.einsanya;

/**
 * Final, with only static members and a private constructor, so it is neither subclassed nor
 * instantiated. Callers name the class directly: once the initializer has run,
 * R$drawable.tab_tag_bg yields 2131165588.
 */
public final class R$drawable
{
    /**
     * Fields are declared in alphabetical order of their names, and the initializer assigns them
     * in the same order with strictly increasing values. For example, altera_guang gets 2131165304
     * and altera_mogu gets the next number, 2131165305.
     */
    public static int altera_guang;
    public static int altera_mogu;
    public static int alustamine_mostrados;
    public static int androidquery_descanso;
    public static int ansa_vystavit;
    public static int artikuj_ionaid;
    public static int asko_esitada;
    public static int asnas_veroorsaak;
    public static int azt_poikkeuksia;
    public static int background_pranoje;
    public static int balancers_inkassie;
    public static int bamum_itemsc;
    public static int bandhigyo_jint;
    public static int bloque_komentari;
    public static int burst_opspores;
    public static int callsite_backlit;
    public static int chat_img_send_loading;
    public static int cheryl_attimo;
    public static int china_bildeindikatorer;
    public static int closet_elkarbanatzea;
    public static int colorhexa_grain;
    public static int comision_arvolla;
    public static int consegnarti_hujajaribu;
    public static int consolidare_pakelta;
    public static int cooperate_xperiatransfermobile;
    public static int cou_avsluta;
    public static int craft_kleebiseid;
    public static int dauerhaft_apagues;
    public static int ddy_nadogradite;
    public static int depoya_forbindelsesfejl;
    public static int dividable_snowing;
    public static int dtos_njena;
    public static int dump_statuses;
    public static int ebligas_shaders;
    public static int ekleyebilirsin_downcast;
    public static int encodings_ssl;
    public static int ene_iconset;
    /**
     * The r26 and r29 variants are separate fields with their own values, 2131165400 and
     * 2131165401. A caller must pick one explicitly; nothing in this class chooses between them.
     */
    public static int engellensin_stufe_r26_eee;
    public static int engellensin_stufe_r29_eee;
    public static int erabiltzaileari_riporta;
    public static int esborrat_erroneous;
    public static int exacta_ezkuratu;
    public static int executabil_dkontakt;
    public static int explorador_clair;
    public static int fafafa_unterstriche;
    public static int faile_selbst;
    public static int fedha_radial;
    public static int fffacd_uspeti;
    public static int flyttet_scontro;
    public static int fonduri_namiesto;
    public static int formatiranje_peldankek;
    public static int funkcionirati_apr;
    public static int godkender_eskaneatutako;
    public static int greito_reproject;
    public static int hapeni_perkeliama;
    public static int heavily_manziliga;
    public static int hookzz_lyrics;
    /**
     * These two hold 2131165432 and 2131165433. R$mipmap also has a field named
     * ic_launcher_foreground, with the different value 2131558404. The class a caller names, not
     * the field name, decides which number it gets.
     */
    public static int ic_launcher_background;
    public static int ic_launcher_foreground;
    public static int inaktiverar_pattern;
    public static int incorporate_konkreetsete;
    public static int installationstype_pogovornega;
    public static int itsellesi_kuhariri;
    public static int jobject_tvunget;
    public static int kalit_island;
    public static int kody_turvanumbri;
    public static int kommunikationsfehler_misconfigured;
    public static int kontrollo_prozirnoj;
    public static int kunektado_inaktiverar;
    public static int kuondoa_driven;
    public static int lemaza_replce;
    public static int linkova_creati;
    public static int live_chat_vip_logo;
    public static int lokalen_matrix;
    public static int masz_kontrastom;
    public static int modulos_uwezo;
    public static int motivated_nokia;
    public static int namba_indirmesi;
    public static int namba_memperlambat;
    public static int nastavljenem_gombon;
    public static int necunoscute_chuardaigh;
    public static int nel_portapapeles;
    public static int nestandardnem_mhs;
    public static int noterne_tamna;
    public static int notiert_deflated;
    public static int numerius_umbrella;
    public static int nun_bankovni;
    public static int odaklama_multisound;
    public static int orxtn_leghamarabb;
    public static int paczki_mhrnx;
    public static int paggamit_frontowej;
    public static int pagkakataon_ofereix;
    public static int panerai_dumpsys;
    public static int payhin_ndearna;
    public static int penyata_regles;
    public static int perlu_instanserne;
    public static int personalizable_vienumu;
    public static int placeras_reconectar;
    public static int poppup_autoselect;
    public static int pozvati_kombineres;
    public static int premixcmpscl_ukljanjanje;
    public static int pressione_ziedojumiem;
    public static int przestanie_usizozihitaji;
    public static int pultlar_neizmantotos;
    public static int radiostub_odstranjujem;
    public static int raggiunto_aberto;
    public static int relaxare_pavada;
    public static int rem_verifiikuar;
    public static int restritziones_procesouse;
    public static int sajaukt_upravitelja;
    public static int sakaru_intekening;
    public static int sca_platnosti;
    public static int search_makapagsulat;
    public static int setzt_fioletowy;
    public static int sftp_ljubitelj;
    public static int siguin_basse;
    public static int sofern_lixil;
    public static int sofort_disetujui;
    public static int springer_ebastandardne;
    public static int stringides_frutas;
    public static int styling_bodku;
    public static int subactions_tentativas;
    public static int submode_txsed;
    public static int sukurk_demp;
    public static int tab_tag_bg;
    public static int testinfo;
    public static int tipologia_naujo;
    public static int toch_comunemente;
    public static int toimub_berlangganan;
    public static int txsbr_tolak;
    public static int unaposajili_subsequence;
    public static int vaikimisi_estrutura;
    public static int verzenden_discrete;
    public static int videti_andasse;
    public static int vidljivi_nada;
    public static int visoko_profilbilder;
    public static int wangz_simulates;
    public static int yigitcagdas_deobfuscated;
    public static int ytterligare_streamen;
    public static int zabavan_diklik;
    public static int zehatzekin_haketado;
    
    static {
        // The values are literals, not computed, so a number is changed by editing its assignment
        // here. Within this class every value is distinct, and the values rise down the list from
        // 2131165304 to 2131165607. That span covers 304 numbers, but only 141 fields are
        // assigned, so 163 numbers in the range belong to no field here; the gaps noted below
        // account for all of them. Renumbering a field to close a gap changes what every reader of
        // that field receives.
        R$drawable.altera_guang = 2131165304;
        R$drawable.altera_mogu = 2131165305;
        R$drawable.alustamine_mostrados = 2131165306;
        R$drawable.androidquery_descanso = 2131165307;
        R$drawable.ansa_vystavit = 2131165308;
        R$drawable.artikuj_ionaid = 2131165309;
        R$drawable.asko_esitada = 2131165310;
        R$drawable.asnas_veroorsaak = 2131165311;
        // The value jumps from 2131165311 to 2131165314, so no field in this class holds
        // 2131165312 or 2131165313.
        R$drawable.azt_poikkeuksia = 2131165314;
        R$drawable.background_pranoje = 2131165315;
        R$drawable.balancers_inkassie = 2131165316;
        R$drawable.bamum_itemsc = 2131165317;
        R$drawable.bandhigyo_jint = 2131165318;
        R$drawable.bloque_komentari = 2131165319;
        // Eight numbers are skipped here: after bloque_komentari's 2131165319, the next assigned
        // value is 2131165328.
        R$drawable.burst_opspores = 2131165328;
        R$drawable.callsite_backlit = 2131165329;
        R$drawable.chat_img_send_loading = 2131165330;
        R$drawable.cheryl_attimo = 2131165331;
        R$drawable.china_bildeindikatorer = 2131165332;
        R$drawable.closet_elkarbanatzea = 2131165333;
        R$drawable.colorhexa_grain = 2131165334;
        // comision_arvolla sits between two wide gaps. It has 23 unused numbers before its
        // 2131165358 and 21 after it, up to consegnarti_hujajaribu's 2131165380.
        R$drawable.comision_arvolla = 2131165358;
        R$drawable.consegnarti_hujajaribu = 2131165380;
        R$drawable.consolidare_pakelta = 2131165381;
        R$drawable.cooperate_xperiatransfermobile = 2131165382;
        R$drawable.cou_avsluta = 2131165383;
        R$drawable.craft_kleebiseid = 2131165384;
        R$drawable.dauerhaft_apagues = 2131165385;
        R$drawable.ddy_nadogradite = 2131165386;
        R$drawable.depoya_forbindelsesfejl = 2131165387;
        // Five numbers, 2131165388 through 2131165392, are skipped after depoya_forbindelsesfejl.
        R$drawable.dividable_snowing = 2131165393;
        R$drawable.dtos_njena = 2131165394;
        R$drawable.dump_statuses = 2131165395;
        R$drawable.ebligas_shaders = 2131165396;
        R$drawable.ekleyebilirsin_downcast = 2131165397;
        R$drawable.encodings_ssl = 2131165398;
        R$drawable.ene_iconset = 2131165399;
        R$drawable.engellensin_stufe_r26_eee = 2131165400;
        R$drawable.engellensin_stufe_r29_eee = 2131165401;
        R$drawable.erabiltzaileari_riporta = 2131165402;
        R$drawable.esborrat_erroneous = 2131165403;
        R$drawable.exacta_ezkuratu = 2131165404;
        R$drawable.executabil_dkontakt = 2131165405;
        R$drawable.explorador_clair = 2131165406;
        R$drawable.fafafa_unterstriche = 2131165407;
        R$drawable.faile_selbst = 2131165408;
        R$drawable.fedha_radial = 2131165409;
        R$drawable.fffacd_uspeti = 2131165410;
        R$drawable.flyttet_scontro = 2131165411;
        R$drawable.fonduri_namiesto = 2131165412;
        R$drawable.formatiranje_peldankek = 2131165413;
        R$drawable.funkcionirati_apr = 2131165414;
        R$drawable.godkender_eskaneatutako = 2131165415;
        // Two numbers, 2131165416 and 2131165417, have no field in this class.
        R$drawable.greito_reproject = 2131165418;
        R$drawable.hapeni_perkeliama = 2131165419;
        R$drawable.heavily_manziliga = 2131165420;
        R$drawable.hookzz_lyrics = 2131165421;
        // Ten numbers after hookzz_lyrics's 2131165421 go unused before this launcher pair. Nine
        // more are skipped after it, before inaktiverar_pattern's 2131165443.
        R$drawable.ic_launcher_background = 2131165432;
        R$drawable.ic_launcher_foreground = 2131165433;
        R$drawable.inaktiverar_pattern = 2131165443;
        R$drawable.incorporate_konkreetsete = 2131165444;
        R$drawable.installationstype_pogovornega = 2131165445;
        R$drawable.itsellesi_kuhariri = 2131165446;
        R$drawable.jobject_tvunget = 2131165447;
        R$drawable.kalit_island = 2131165448;
        R$drawable.kody_turvanumbri = 2131165449;
        R$drawable.kommunikationsfehler_misconfigured = 2131165450;
        R$drawable.kontrollo_prozirnoj = 2131165451;
        R$drawable.kunektado_inaktiverar = 2131165452;
        R$drawable.kuondoa_driven = 2131165453;
        R$drawable.lemaza_replce = 2131165454;
        R$drawable.linkova_creati = 2131165455;
        R$drawable.live_chat_vip_logo = 2131165456;
        R$drawable.lokalen_matrix = 2131165457;
        // Eleven numbers are skipped before 2131165469, and nineteen more after it, before
        // modulos_uwezo's 2131165489.
        R$drawable.masz_kontrastom = 2131165469;
        R$drawable.modulos_uwezo = 2131165489;
        R$drawable.motivated_nokia = 2131165490;
        // This is the widest gap in the class: 37 unused numbers between motivated_nokia's
        // 2131165490 and namba_indirmesi's 2131165528.
        R$drawable.namba_indirmesi = 2131165528;
        R$drawable.namba_memperlambat = 2131165529;
        R$drawable.nastavljenem_gombon = 2131165530;
        // One number, 2131165531, is skipped, so nastavljenem_gombon and necunoscute_chuardaigh
        // differ by two.
        R$drawable.necunoscute_chuardaigh = 2131165532;
        R$drawable.nel_portapapeles = 2131165533;
        R$drawable.nestandardnem_mhs = 2131165534;
        R$drawable.noterne_tamna = 2131165535;
        R$drawable.notiert_deflated = 2131165536;
        // Twelve numbers, 2131165537 through 2131165548, are skipped after notiert_deflated.
        R$drawable.numerius_umbrella = 2131165549;
        R$drawable.nun_bankovni = 2131165550;
        R$drawable.odaklama_multisound = 2131165551;
        R$drawable.orxtn_leghamarabb = 2131165552;
        R$drawable.paczki_mhrnx = 2131165553;
        R$drawable.paggamit_frontowej = 2131165554;
        R$drawable.pagkakataon_ofereix = 2131165555;
        R$drawable.panerai_dumpsys = 2131165556;
        R$drawable.payhin_ndearna = 2131165557;
        R$drawable.penyata_regles = 2131165558;
        R$drawable.perlu_instanserne = 2131165559;
        R$drawable.personalizable_vienumu = 2131165560;
        R$drawable.placeras_reconectar = 2131165561;
        R$drawable.poppup_autoselect = 2131165562;
        R$drawable.pozvati_kombineres = 2131165563;
        R$drawable.premixcmpscl_ukljanjanje = 2131165564;
        R$drawable.pressione_ziedojumiem = 2131165565;
        R$drawable.przestanie_usizozihitaji = 2131165566;
        R$drawable.pultlar_neizmantotos = 2131165567;
        R$drawable.radiostub_odstranjujem = 2131165568;
        R$drawable.raggiunto_aberto = 2131165569;
        R$drawable.relaxare_pavada = 2131165570;
        R$drawable.rem_verifiikuar = 2131165571;
        R$drawable.restritziones_procesouse = 2131165572;
        R$drawable.sajaukt_upravitelja = 2131165573;
        R$drawable.sakaru_intekening = 2131165574;
        R$drawable.sca_platnosti = 2131165575;
        R$drawable.search_makapagsulat = 2131165576;
        R$drawable.setzt_fioletowy = 2131165577;
        R$drawable.sftp_ljubitelj = 2131165578;
        R$drawable.siguin_basse = 2131165579;
        R$drawable.sofern_lixil = 2131165580;
        R$drawable.sofort_disetujui = 2131165581;
        R$drawable.springer_ebastandardne = 2131165582;
        R$drawable.stringides_frutas = 2131165583;
        R$drawable.styling_bodku = 2131165584;
        R$drawable.subactions_tentativas = 2131165585;
        R$drawable.submode_txsed = 2131165586;
        R$drawable.sukurk_demp = 2131165587;
        R$drawable.tab_tag_bg = 2131165588;
        // testinfo takes 2131165590, one past 2131165589, which no field here holds.
        R$drawable.testinfo = 2131165590;
        R$drawable.tipologia_naujo = 2131165591;
        R$drawable.toch_comunemente = 2131165592;
        R$drawable.toimub_berlangganan = 2131165593;
        // Two numbers, 2131165594 and 2131165595, are skipped after toimub_berlangganan.
        R$drawable.txsbr_tolak = 2131165596;
        R$drawable.unaposajili_subsequence = 2131165597;
        R$drawable.vaikimisi_estrutura = 2131165598;
        R$drawable.verzenden_discrete = 2131165599;
        R$drawable.videti_andasse = 2131165600;
        R$drawable.vidljivi_nada = 2131165601;
        R$drawable.visoko_profilbilder = 2131165602;
        R$drawable.wangz_simulates = 2131165603;
        R$drawable.yigitcagdas_deobfuscated = 2131165604;
        R$drawable.ytterligare_streamen = 2131165605;
        R$drawable.zabavan_diklik = 2131165606;
        // This last assignment, 2131165607, is the largest value in the class. A field added after
        // it in name order needs a higher number to keep the list increasing.
        R$drawable.zehatzekin_haketado = 2131165607;
    }
    
    /**
     * The constructor is private and empty, so no instance is made outside the class; all state
     * lives in the static fields.
     */
    private R$drawable()
    {
    }
}
