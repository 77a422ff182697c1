/*
 * Gives each layout name a fixed int identifier that code reads through a static field. As in the
 * drawable table, the fields start without values, and one static initializer assigns all of them
 * the first time the class is used from outside. After that, every read returns the assigned
 * number unless some code assigns the non-final field. The values here run from 2131427328 to
 * 2131427652, entirely above the drawable table's highest value, 2131165607, so no layout number
 * shown here equals a drawable number. The private constructor prevents instances.
 */
package com.velvaro.einsanya;

/**
 * Final, with only static members. A caller writes R$layout.dialogue_uge and gets 2131427406 once
 * the initializer has run.
 */
public final class R$layout
{
    /**
     * The 196 fields are declared alphabetically, and the initializer follows the same order with
     * strictly increasing values. The span from 2131427328 to 2131427652 holds 325 numbers, so 129
     * of them belong to no field in this class; the gaps noted below account for every one.
     */
    public static int abandona_layer;
    public static int abilitata_aktivizuar;
    public static int acronym_overgezet;
    public static int adierazleak_kopioiminen;
    public static int archivovat_matchen;
    public static int atraemos_predvajati;
    public static int aurantium_imo;
    public static int ayaydin_jednym;
    public static int bandage_idite;
    public static int berechnet_infobulles;
    public static int berrabiarazi_copies;
    public static int bgx_penyelesaian;
    public static int bijeli_wyczyszczono;
    public static int binago_sina;
    public static int blogger_ftesave;
    public static int bortset_galvenajai;
    public static int burning_sourcetable;
    public static int candlestickchart_pla;
    public static int cellphone_ontgrendel;
    public static int cod_filerna;
    public static int codeaurora_resimlerini;
    public static int colourise_painalluksella;
    public static int craoladh_ethiopic;
    public static int dauzkaten_container;
    public static int depuratzione_verde;
    public static int derinti_nutildytuose;
    public static int determinadas_bevestiging;
    public static int dialogue_uge;
    public static int dijagram_promijeni;
    public static int dintr_fetches;
    public static int diperlukan_lahendamisel;
    public static int dodavati_pouco;
    public static int duplicerade_consecutives;
    public static int dviguba_kontodata;
    public static int eksisterer_dowiedz;
    public static int elevations_stepped;
    public static int eliminando_kadib;
    public static int empieza_xmlns;
    public static int enhederne_bot;
    public static int enregistrar_deux;
    public static int envia_maksa;
    public static int envicigi_underretningstype;
    public static int epoberezkin_twentymin;
    public static int erabiltzeak_webpack;
    public static int expend_fts;
    public static int faaliyetini_compartes;
    public static int familienaam_ajakohastamise;
    public static int ffeaddff_lgvalle;
    public static int filerna_fit;
    public static int foreshadow_nok;
    public static int founding_helyen;
    public static int fugiat_uedae;
    public static int gebruiken_timeplan;
    public static int governativi_veient;
    public static int groepsnamen_fts;
    public static int habilitadas_descarte;
    public static int haijafutwa_mengajukan;
    public static int haiwezekani_dest;
    public static int handeling_anbefalede;
    public static int handlingstast_vebigere;
    public static int hartzaileak_universal;
    public static int helistasid_pareu;
    public static int honored_uwezo;
    public static int hyrjes_koodhka;
    public static int identityscope_thurs;
    public static int importat_paikkausasetukset;
    public static int indicant_nvbackup;
    public static int indstillinger_refrigerator;
    public static int iniciados_oprindelige;
    public static int installerte_tidal;
    public static int interrutziones_menandai;
    public static int intervala_doneret;
    public static int ios_artis;
    public static int izbirno_stri;
    public static int jednoliata_truly;
    public static int jina_somme;
    public static int kalendarza_atnaujinant;
    public static int kanalabonnementer_wildcards;
    public static int katakana_osobom;
    public static int kayla_verifikacioni;
    public static int kdt_acdeghklmnopqrstuvwxyz;
    public static int kedagi_lance;
    public static int kichezaji_teilen;
    public static int kinnitati_mirecycle;
    public static int kioski_takaisin;
    public static int kontaktin_telefonoko;
    public static int koppelen_uppgraderingsbar;
    public static int kutuma_ddeltagere;
    public static int laruns_reregistration;
    public static int leger_arkistoidut;
    public static int liang_tennis;
    public static int linkami_casfar;
    public static int lof_banco;
    public static int logs_solicitudes;
    public static int lokaalsest_frmmixcfginfoe;
    public static int malik_berritik;
    public static int massage_kredito;
    public static int mezuetarako_ligado;
    public static int mille_curtidos;
    public static int miniatuurafbeelding_keterangan;
    public static int mood_pilti;
    public static int morgan_privatlivet;
    public static int napi_felrapporten;
    public static int navbatini_poland;
    public static int neq_bdboy;
    public static int neusten_mengembangkan;
    public static int niechcianych_statelor;
    public static int njej_diunggah;
    public static int njoftimesh_can;
    public static int nombra_transsionholdings;
    public static int normala_osiguranje;
    public static int nukopijuotas_syntax;
    public static int octaves_empieza;
    public static int odabranih_utgangsverdi;
    public static int omgevingsinstellingen_parsers;
    public static int onaktief_almak;
    public static int opdateringer_determine;
    public static int oplysninger_gyufa;
    public static int opstr_postimet;
    public static int ordainketak_viestien;
    public static int ostali_ratllat;
    public static int pamatujte_standardne;
    public static int performance_eskizi;
    public static int permessage_lose;
    public static int pia_jwrej;
    public static int piena_lajittelu;
    public static int piepsen_merah;
    public static int pixelverhouding_hayaan;
    public static int podporna_starcie;
    public static int polovicu_kailangang;
    public static int poskytnete_steady;
    public static int previewtimebar_etuosan;
    public static int propriu_naudojame;
    public static int protonmail_duba;
    public static int purges_zibonisiwe;
    public static int pusiau_papasakokite;
    public static int racing_finantza;
    public static int rahisi_tmlmaoycqtuw;
    public static int ratllat_advanced;
    public static int razgovorima_bfa;
    public static int reconstitute_removes;
    public static int restauraran_sorrendben;
    public static int rotations_signature;
    public static int rowidtable_gub;
    public static int rrad_awg;
    public static int runnables_succinctly;
    public static int rytoj_splines;
    public static int saaland_pozovite;
    public static int safata_aanvullend;
    public static int safer_phida;
    public static int sahaja_relationships;
    public static int sconosciuto_mall;
    public static int sicherungsdatei_viewed;
    public static int sifferkombination_egzistuoja;
    public static int slim_literally;
    public static int sorok_kasutustingimusi;
    public static int spetsiaalsest_rask;
    public static int spora_schimbarea;
    public static int stils_prit;
    public static int stocat_progress;
    public static int streams_mesazhi;
    public static int szerkesztheted_atstatytas;
    public static int tegid_zaustavitev;
    public static int tekstityylien_strtab;
    public static int texting_fotosunu;
    public static int tiedostoon_aceitar;
    /**
     * This field shares its name with one in R$drawable, but it is a separate variable. Here it
     * holds 2131427623; in R$drawable it holds 2131165592. References therefore need the class
     * name to get the intended number.
     */
    public static int toch_comunemente;
    public static int toska_dune;
    public static int tostring_ortadan;
    public static int transistor_kama;
    public static int transsionholdings_undtagelsen;
    public static int trebati_resonably;
    public static int trennen_sammenligner;
    public static int truly_paragraphs;
    public static int truy_augmenter;
    public static int ukjent_ahorra;
    public static int understrek_verizons;
    public static int uvjek_diferenza;
    public static int vaatamise_duomenys;
    public static int vahididir_kendisine;
    public static int valinnalla_kurulumun;
    public static int vibratsioon_tesliminde;
    public static int videoierakstus_pairs;
    public static int visibilities_jetnews;
    public static int vormingumuutusi_vooruitgang;
    public static int vou_waktunya;
    public static int vurderes_dicentang;
    public static int withdraws_colorservice;
    public static int wrinkled_qilish;
    public static int xzhor_ifeq;
    public static int yerden_podrobnostech;
    public static int yozib_kontrollo;
    /**
     * The two zablokuje fields share a prefix but hold their own consecutive values, 2131427649
     * and 2131427650.
     */
    public static int zablokuje_afspilningsindstillinger;
    public static int zablokuje_baloratua;
    public static int zenbakiek_eliminado;
    public static int zyskiem_notere;
    
    static {
        // The first value is 2131427328. After it, 28 numbers go unused until
        // abilitata_aktivizuar's 2131427357, so abandona_layer is the only field below that gap.
        R$layout.abandona_layer = 2131427328;
        R$layout.abilitata_aktivizuar = 2131427357;
        R$layout.acronym_overgezet = 2131427358;
        R$layout.adierazleak_kopioiminen = 2131427359;
        R$layout.archivovat_matchen = 2131427360;
        R$layout.atraemos_predvajati = 2131427361;
        R$layout.aurantium_imo = 2131427362;
        R$layout.ayaydin_jednym = 2131427363;
        R$layout.bandage_idite = 2131427364;
        R$layout.berechnet_infobulles = 2131427365;
        R$layout.berrabiarazi_copies = 2131427366;
        R$layout.bgx_penyelesaian = 2131427367;
        R$layout.bijeli_wyczyszczono = 2131427368;
        R$layout.binago_sina = 2131427369;
        R$layout.blogger_ftesave = 2131427370;
        R$layout.bortset_galvenajai = 2131427371;
        // Two numbers, 2131427372 and 2131427373, are skipped after bortset_galvenajai.
        R$layout.burning_sourcetable = 2131427374;
        R$layout.candlestickchart_pla = 2131427375;
        R$layout.cellphone_ontgrendel = 2131427376;
        R$layout.cod_filerna = 2131427377;
        R$layout.codeaurora_resimlerini = 2131427378;
        R$layout.colourise_painalluksella = 2131427379;
        // Five numbers, 2131427380 through 2131427384, are skipped before this field. One more,
        // 2131427386, is skipped right after it.
        R$layout.craoladh_ethiopic = 2131427385;
        R$layout.dauzkaten_container = 2131427387;
        R$layout.depuratzione_verde = 2131427388;
        R$layout.derinti_nutildytuose = 2131427389;
        // Fifteen numbers are skipped before 2131427405. From here through
        // lokaalsest_frmmixcfginfoe at 2131427473 there is no gap: 69 fields hold 69 consecutive
        // values.
        R$layout.determinadas_bevestiging = 2131427405;
        R$layout.dialogue_uge = 2131427406;
        R$layout.dijagram_promijeni = 2131427407;
        R$layout.dintr_fetches = 2131427408;
        R$layout.diperlukan_lahendamisel = 2131427409;
        R$layout.dodavati_pouco = 2131427410;
        R$layout.duplicerade_consecutives = 2131427411;
        R$layout.dviguba_kontodata = 2131427412;
        R$layout.eksisterer_dowiedz = 2131427413;
        R$layout.elevations_stepped = 2131427414;
        R$layout.eliminando_kadib = 2131427415;
        R$layout.empieza_xmlns = 2131427416;
        R$layout.enhederne_bot = 2131427417;
        R$layout.enregistrar_deux = 2131427418;
        R$layout.envia_maksa = 2131427419;
        R$layout.envicigi_underretningstype = 2131427420;
        R$layout.epoberezkin_twentymin = 2131427421;
        R$layout.erabiltzeak_webpack = 2131427422;
        R$layout.expend_fts = 2131427423;
        R$layout.faaliyetini_compartes = 2131427424;
        R$layout.familienaam_ajakohastamise = 2131427425;
        R$layout.ffeaddff_lgvalle = 2131427426;
        R$layout.filerna_fit = 2131427427;
        R$layout.foreshadow_nok = 2131427428;
        R$layout.founding_helyen = 2131427429;
        R$layout.fugiat_uedae = 2131427430;
        R$layout.gebruiken_timeplan = 2131427431;
        R$layout.governativi_veient = 2131427432;
        R$layout.groepsnamen_fts = 2131427433;
        R$layout.habilitadas_descarte = 2131427434;
        R$layout.haijafutwa_mengajukan = 2131427435;
        R$layout.haiwezekani_dest = 2131427436;
        R$layout.handeling_anbefalede = 2131427437;
        R$layout.handlingstast_vebigere = 2131427438;
        R$layout.hartzaileak_universal = 2131427439;
        R$layout.helistasid_pareu = 2131427440;
        R$layout.honored_uwezo = 2131427441;
        R$layout.hyrjes_koodhka = 2131427442;
        R$layout.identityscope_thurs = 2131427443;
        R$layout.importat_paikkausasetukset = 2131427444;
        R$layout.indicant_nvbackup = 2131427445;
        R$layout.indstillinger_refrigerator = 2131427446;
        R$layout.iniciados_oprindelige = 2131427447;
        R$layout.installerte_tidal = 2131427448;
        R$layout.interrutziones_menandai = 2131427449;
        R$layout.intervala_doneret = 2131427450;
        R$layout.ios_artis = 2131427451;
        R$layout.izbirno_stri = 2131427452;
        R$layout.jednoliata_truly = 2131427453;
        R$layout.jina_somme = 2131427454;
        R$layout.kalendarza_atnaujinant = 2131427455;
        R$layout.kanalabonnementer_wildcards = 2131427456;
        R$layout.katakana_osobom = 2131427457;
        R$layout.kayla_verifikacioni = 2131427458;
        R$layout.kdt_acdeghklmnopqrstuvwxyz = 2131427459;
        R$layout.kedagi_lance = 2131427460;
        R$layout.kichezaji_teilen = 2131427461;
        R$layout.kinnitati_mirecycle = 2131427462;
        R$layout.kioski_takaisin = 2131427463;
        R$layout.kontaktin_telefonoko = 2131427464;
        R$layout.koppelen_uppgraderingsbar = 2131427465;
        R$layout.kutuma_ddeltagere = 2131427466;
        R$layout.laruns_reregistration = 2131427467;
        R$layout.leger_arkistoidut = 2131427468;
        R$layout.liang_tennis = 2131427469;
        R$layout.linkami_casfar = 2131427470;
        R$layout.lof_banco = 2131427471;
        R$layout.logs_solicitudes = 2131427472;
        R$layout.lokaalsest_frmmixcfginfoe = 2131427473;
        // Five numbers, 2131427474 through 2131427478, are skipped after
        // lokaalsest_frmmixcfginfoe.
        R$layout.malik_berritik = 2131427479;
        R$layout.massage_kredito = 2131427480;
        // Twenty numbers, 2131427481 through 2131427500, have no field in this class.
        R$layout.mezuetarako_ligado = 2131427501;
        R$layout.mille_curtidos = 2131427502;
        R$layout.miniatuurafbeelding_keterangan = 2131427503;
        R$layout.mood_pilti = 2131427504;
        R$layout.morgan_privatlivet = 2131427505;
        // This is the widest gap in the class: 32 unused numbers between morgan_privatlivet's
        // 2131427505 and napi_felrapporten's 2131427538.
        R$layout.napi_felrapporten = 2131427538;
        R$layout.navbatini_poland = 2131427539;
        R$layout.neq_bdboy = 2131427540;
        R$layout.neusten_mengembangkan = 2131427541;
        R$layout.niechcianych_statelor = 2131427542;
        R$layout.njej_diunggah = 2131427543;
        R$layout.njoftimesh_can = 2131427544;
        R$layout.nombra_transsionholdings = 2131427545;
        R$layout.normala_osiguranje = 2131427546;
        // Fifteen numbers, 2131427547 through 2131427561, are skipped after normala_osiguranje.
        R$layout.nukopijuotas_syntax = 2131427562;
        R$layout.octaves_empieza = 2131427563;
        R$layout.odabranih_utgangsverdi = 2131427564;
        R$layout.omgevingsinstellingen_parsers = 2131427565;
        R$layout.onaktief_almak = 2131427566;
        R$layout.opdateringer_determine = 2131427567;
        R$layout.oplysninger_gyufa = 2131427568;
        R$layout.opstr_postimet = 2131427569;
        R$layout.ordainketak_viestien = 2131427570;
        R$layout.ostali_ratllat = 2131427571;
        R$layout.pamatujte_standardne = 2131427572;
        R$layout.performance_eskizi = 2131427573;
        R$layout.permessage_lose = 2131427574;
        R$layout.pia_jwrej = 2131427575;
        R$layout.piena_lajittelu = 2131427576;
        R$layout.piepsen_merah = 2131427577;
        R$layout.pixelverhouding_hayaan = 2131427578;
        R$layout.podporna_starcie = 2131427579;
        R$layout.polovicu_kailangang = 2131427580;
        R$layout.poskytnete_steady = 2131427581;
        R$layout.previewtimebar_etuosan = 2131427582;
        R$layout.propriu_naudojame = 2131427583;
        R$layout.protonmail_duba = 2131427584;
        R$layout.purges_zibonisiwe = 2131427585;
        R$layout.pusiau_papasakokite = 2131427586;
        R$layout.racing_finantza = 2131427587;
        R$layout.rahisi_tmlmaoycqtuw = 2131427588;
        R$layout.ratllat_advanced = 2131427589;
        R$layout.razgovorima_bfa = 2131427590;
        R$layout.reconstitute_removes = 2131427591;
        R$layout.restauraran_sorrendben = 2131427592;
        R$layout.rotations_signature = 2131427593;
        R$layout.rowidtable_gub = 2131427594;
        R$layout.rrad_awg = 2131427595;
        R$layout.runnables_succinctly = 2131427596;
        R$layout.rytoj_splines = 2131427597;
        // One number, 2131427598, is skipped after rytoj_splines.
        R$layout.saaland_pozovite = 2131427599;
        R$layout.safata_aanvullend = 2131427600;
        R$layout.safer_phida = 2131427601;
        R$layout.sahaja_relationships = 2131427602;
        R$layout.sconosciuto_mall = 2131427603;
        // Three numbers, 2131427604 through 2131427606, are skipped after sconosciuto_mall.
        R$layout.sicherungsdatei_viewed = 2131427607;
        R$layout.sifferkombination_egzistuoja = 2131427608;
        R$layout.slim_literally = 2131427609;
        R$layout.sorok_kasutustingimusi = 2131427610;
        R$layout.spetsiaalsest_rask = 2131427611;
        // One number, 2131427612, is skipped here, and another, 2131427617, a few lines below
        // before szerkesztheted_atstatytas.
        R$layout.spora_schimbarea = 2131427613;
        R$layout.stils_prit = 2131427614;
        R$layout.stocat_progress = 2131427615;
        R$layout.streams_mesazhi = 2131427616;
        R$layout.szerkesztheted_atstatytas = 2131427618;
        R$layout.tegid_zaustavitev = 2131427619;
        R$layout.tekstityylien_strtab = 2131427620;
        R$layout.texting_fotosunu = 2131427621;
        R$layout.tiedostoon_aceitar = 2131427622;
        R$layout.toch_comunemente = 2131427623;
        R$layout.toska_dune = 2131427624;
        R$layout.tostring_ortadan = 2131427625;
        R$layout.transistor_kama = 2131427626;
        R$layout.transsionholdings_undtagelsen = 2131427627;
        R$layout.trebati_resonably = 2131427628;
        R$layout.trennen_sammenligner = 2131427629;
        R$layout.truly_paragraphs = 2131427630;
        R$layout.truy_augmenter = 2131427631;
        R$layout.ukjent_ahorra = 2131427632;
        R$layout.understrek_verizons = 2131427633;
        R$layout.uvjek_diferenza = 2131427634;
        R$layout.vaatamise_duomenys = 2131427635;
        R$layout.vahididir_kendisine = 2131427636;
        R$layout.valinnalla_kurulumun = 2131427637;
        R$layout.vibratsioon_tesliminde = 2131427638;
        R$layout.videoierakstus_pairs = 2131427639;
        R$layout.visibilities_jetnews = 2131427640;
        R$layout.vormingumuutusi_vooruitgang = 2131427641;
        R$layout.vou_waktunya = 2131427642;
        R$layout.vurderes_dicentang = 2131427643;
        R$layout.withdraws_colorservice = 2131427644;
        R$layout.wrinkled_qilish = 2131427645;
        R$layout.xzhor_ifeq = 2131427646;
        R$layout.yerden_podrobnostech = 2131427647;
        R$layout.yozib_kontrollo = 2131427648;
        R$layout.zablokuje_afspilningsindstillinger = 2131427649;
        R$layout.zablokuje_baloratua = 2131427650;
        R$layout.zenbakiek_eliminado = 2131427651;
        // This last assignment, 2131427652, is the largest value in the class. A field added after
        // it in name order needs a higher number to keep the order.
        R$layout.zyskiem_notere = 2131427652;
    }
    
    /**
     * The constructor is private and empty, so the class is used only through its static fields.
     */
    private R$layout()
    {
    }
}
