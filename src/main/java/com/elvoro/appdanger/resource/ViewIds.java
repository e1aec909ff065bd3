/*
 * Holds int id constants that share the 0x7f08 high half. Names are listed in ASCII order with
 * uppercase before lowercase, so iCalView precedes idayView and imgTwo precedes imgback. The
 * values do not follow that order: they range from 0x7f080000 (hybrid) to 0x7f080096
 * (winListFooter) in a different sequence. As compile-time constants they are inlined into each
 * reading class, and no value can be worked out from a neighbouring name.
 */
package com.elvoro.appdanger.resource;

public final class ViewIds {
     /**
      * By value, adapterImg (0x1a) sits between fragGrid (0x19) and fragGridLeft (0x1b), though it
      * is far from them in this list.
      */
     public static final int adapterImg = 0x7f08001a;
     public static final int barListView = 0x7f080061;
     /**
      * relCalLeft 0x08, btnCalLeft 0x09, textName 0x0a, relCalRight 0x0b and btnCalRight 0x0c form
      * one unbroken run of values.
      */
     public static final int btnCalLeft = 0x7f080009;
     public static final int btnCalRight = 0x7f08000c;
     public static final int btnFiv = 0x7f08002f;
     public static final int btnFou = 0x7f08002c;
     /**
      * btnHomeBack 0x46 and btnHomeIcon 0x47 are adjacent values, while btnHomeDown 0x76 is 47
      * entries above btnHomeIcon despite the shared prefix.
      */
     public static final int btnHomeBack = 0x7f080046;
     public static final int btnHomeDown = 0x7f080076;
     public static final int btnHomeHome = 0x7f080051;
     public static final int btnHomeHomeBack = 0x7f080050;
     public static final int btnHomeIcon = 0x7f080047;
     public static final int btnHomeProgress = 0x7f080078;
     public static final int btnHomeUp = 0x7f080074;
     public static final int btnLeft = 0x7f08005c;
     /**
      * The numbered ids interleave rel, btn and text: relOne 0x22, btnOne 0x23, textOne 0x24, then
      * relTwo 0x25 and onward through textFiv 0x30, so btnOne to btnFiv step by three.
      */
     public static final int btnOne = 0x7f080023;
     public static final int btnRight = 0x7f08005f;
     public static final int btnSearch = 0x7f08007c;
     public static final int btnThr = 0x7f080029;
     public static final int btnTop = 0x7f080034;
     public static final int btnTwo = 0x7f080026;
     public static final int calFooter = 0x7f080067;
     public static final int calHeader = 0x7f080065;
     public static final int calView = 0x7f080006;
     public static final int cropView = 0x7f080020;
     /**
      * editTitle 0x70, textSub 0x71 and editSub 0x72 are consecutive, while editSearch sits apart
      * at 0x7a.
      */
     public static final int editSearch = 0x7f08007a;
     public static final int editSub = 0x7f080072;
     public static final int editTitle = 0x7f080070;
     public static final int fragAnimator = 0x7f08001d;
     public static final int fragGrid = 0x7f080019;
     public static final int fragGridLeft = 0x7f08001b;
     public static final int fragGridRight = 0x7f08001c;
     public static final int fragImg = 0x7f08001e;
     public static final int fragProgress = 0x7f08001f;
     public static final int frameCont = 0x7f080052;
     public static final int frameHome = 0x7f08004e;
     public static final int frameMain = 0x7f080031;
     public static final int frameRight = 0x7f080091;
     public static final int frameSelect = 0x7f080015;
     public static final int frameTitle = 0x7f080049;
     public static final int googleMap = 0x7f080056;
     public static final int graphView = 0x7f080060;
     public static final int gridCalend = 0x7f080014;
     /**
      * hybrid, none, normal, satellite and terrain hold the five lowest values, 0x00 to 0x04.
      */
     public static final int hybrid = 0x7f080000;
     public static final int iCalView = 0x7f080066;
     public static final int idayView = 0x7f080064;
     public static final int imgCenter = 0x7f080039;
     public static final int imgCompany = 0x7f080018;
     public static final int imgDayMan = 0x7f080016;
     /**
      * imgOne 0x3d, imgTwo 0x3e and imgThr 0x3f are followed by relShortBottom at 0x40, so imgFou
      * to imgSix sit at 0x41 to 0x43, one past a simple count from imgOne.
      */
     public static final int imgFiv = 0x7f080042;
     public static final int imgFou = 0x7f080041;
     public static final int imgLast = 0x7f08003b;
     public static final int imgLeft = 0x7f080038;
     public static final int imgOne = 0x7f08003d;
     public static final int imgRight = 0x7f08003a;
     public static final int imgRightEdge = 0x7f080094;
     public static final int imgSix = 0x7f080043;
     public static final int imgThr = 0x7f08003f;
     public static final int imgTitleEdge = 0x7f08008d;
     public static final int imgTwo = 0x7f08003e;
     public static final int imgback = 0x7f080032;
     public static final int linCalendar = 0x7f080063;
     public static final int linColor = 0x7f080058;
     public static final int linGoogleMap = 0x7f080055;
     public static final int linGroupItem = 0x7f080086;
     public static final int linGroupList = 0x7f080088;
     public static final int linHome = 0x7f080045;
     public static final int linMain = 0x7f080005;
     public static final int linMenu = 0x7f080021;
     /**
      * The message ids run linMessage 0x68, textMessage 0x69, textLeftUser 0x6a, textLeftDate
      * 0x6b, linReply 0x6c, textRightUser 0x6d, textRightDate 0x6e and textReply 0x6f.
      */
     public static final int linMessage = 0x7f080068;
     public static final int linReply = 0x7f08006c;
     public static final int linSearch = 0x7f080079;
     public static final int linTable = 0x7f08007d;
     public static final int linTop = 0x7f080044;
     public static final int linWindow = 0x7f080057;
     public static final int linearFrame = 0x7f08004c;
     public static final int linearTop = 0x7f08004d;
     public static final int ll_title_layout = 0x7f080080;
     public static final int none = 0x7f080001;
     public static final int normal = 0x7f080002;
     /**
      * pagerOne to pagerFou take 0x81 to 0x84 in number order, whereas this ASCII listing puts
      * pagerFou first.
      */
     public static final int pagerFou = 0x7f080084;
     public static final int pagerOne = 0x7f080081;
     public static final int pagerThr = 0x7f080083;
     public static final int pagerTwo = 0x7f080082;
     public static final int relBtn = 0x7f080033;
     public static final int relCalLeft = 0x7f080008;
     public static final int relCalRight = 0x7f08000b;
     public static final int relCenter = 0x7f080036;
     public static final int relDate = 0x7f080062;
     public static final int relFiv = 0x7f08002e;
     public static final int relFou = 0x7f08002b;
     /**
      * relHomeUp 0x73, btnHomeUp 0x74, relHomeDown 0x75, btnHomeDown 0x76, relHomeProgress 0x77
      * and btnHomeProgress 0x78 alternate rel and btn.
      */
     public static final int relHomeDown = 0x7f080075;
     public static final int relHomeHome = 0x7f08004f;
     public static final int relHomeProgress = 0x7f080077;
     public static final int relHomeUp = 0x7f080073;
     public static final int relIcon = 0x7f080037;
     public static final int relLeft = 0x7f08005b;
     public static final int relMain = 0x7f080035;
     public static final int relOne = 0x7f080022;
     public static final int relRight = 0x7f08005e;
     public static final int relRightEdge = 0x7f080093;
     public static final int relRightEdgeAll = 0x7f080092;
     /**
      * The search ids run linSearch 0x79, editSearch 0x7a, relSearch 0x7b and btnSearch 0x7c.
      */
     public static final int relSearch = 0x7f08007b;
     public static final int relShortBottom = 0x7f080040;
     public static final int relShortTop = 0x7f08003c;
     public static final int relSubTitle = 0x7f08008f;
     public static final int relText = 0x7f080059;
     public static final int relThr = 0x7f080028;
     public static final int relTitle = 0x7f08008e;
     /**
      * The edge ids run relTitleEdge 0x8c, imgTitleEdge 0x8d, relTitle 0x8e, relSubTitle 0x8f,
      * textRight 0x90, frameRight 0x91, relRightEdgeAll 0x92, relRightEdge 0x93 and imgRightEdge
      * 0x94.
      */
     public static final int relTitleEdge = 0x7f08008c;
     public static final int relTwo = 0x7f080025;
     public static final int relateBtn = 0x7f080048;
     public static final int satellite = 0x7f080003;
     public static final int scrollView = 0x7f08008a;
     public static final int spinnerTitle = 0x7f08004b;
     public static final int terrain = 0x7f080004;
     public static final int textCont = 0x7f08007e;
     public static final int textDay = 0x7f080017;
     public static final int textFiv = 0x7f080030;
     public static final int textFooter = 0x7f080089;
     public static final int textFou = 0x7f08002d;
     /**
      * These seven text ids are consecutive: textSun 0x0d, textMon 0x0e, textTue 0x0f, textWeb
      * 0x10, textTur 0x11, textFri 0x12 and textSat 0x13.
      */
     public static final int textFri = 0x7f080012;
     public static final int textHeader = 0x7f080087;
     public static final int textLeftDate = 0x7f08006b;
     public static final int textLeftUser = 0x7f08006a;
     public static final int textMessage = 0x7f080069;
     public static final int textMon = 0x7f08000e;
     public static final int textName = 0x7f08000a;
     public static final int textOne = 0x7f080024;
     public static final int textReply = 0x7f08006f;
     public static final int textRight = 0x7f080090;
     public static final int textRightDate = 0x7f08006e;
     public static final int textRightUser = 0x7f08006d;
     public static final int textSat = 0x7f080013;
     public static final int textSub = 0x7f080071;
     public static final int textSun = 0x7f08000d;
     public static final int textThr = 0x7f08002a;
     public static final int textTitle = 0x7f08004a;
     public static final int textTopTitle = 0x7f08005d;
     public static final int textTue = 0x7f08000f;
     public static final int textTur = 0x7f080011;
     public static final int textTwo = 0x7f080027;
     public static final int textValue = 0x7f08005a;
     public static final int textWeb = 0x7f080010;
     public static final int topHelpView = 0x7f080054;
     public static final int topSideView = 0x7f080053;
     public static final int viewPager = 0x7f080085;
     public static final int viewsContainer = 0x7f08007f;
     public static final int winGroupView = 0x7f08008b;
     /**
      * winListFooter 0x96 is the highest value, one above winListHeader 0x95, while winListView
      * sits far lower at 0x07.
      */
     public static final int winListFooter = 0x7f080096;
     public static final int winListHeader = 0x7f080095;
     public static final int winListView = 0x7f080007;
}
