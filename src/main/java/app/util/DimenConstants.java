/*
 * Holds integer layout values as public compile-time constants. Java inlines such constants into
 * every class that reads them, so a changed value takes effect only after those classes are
 * recompiled.
 */
package app.util;

public class DimenConstants {
    public static final int dimenA = 120;
    public static final int dimenB = 382;
    /**
     * dimenC and dimenF hold the same value, as do dimenD, dimenG, dimenJ, dimenM and dimenP. Each
     * is still its own constant, so editing one leaves the others unchanged.
     */
    public static final int dimenC = 678;
    public static final int dimenD = 78;
    public static final int dimenE = 493;
    public static final int dimenF = 678;
    public static final int dimenG = 78;
    public static final int dimenH = 122;
    public static final int dimenI = 508;
    public static final int dimenJ = 78;
    public static final int dimenK = 224;
    public static final int dimenL = 542;
    public static final int dimenM = 78;
    public static final int dimenN = 270;
    public static final int dimenO = 652;
    public static final int dimenP = 78;

    /**
     * dimenQ is the only negative value in the class.
     */
    public static final int dimenQ = -20;
    public static final int dimenR = 380;
    public static final int dimenS = 430;

    public static final int dimenLowerA = 33;
    public static final int dimenLowerB = 32;
    public static final int dimenLowerC = 100;

    public static final int dimenLowerD = 41;
    public static final int dimenLowerE = 179;
    /**
     * Several lower-case groups end in 70, each as a separate constant, so changing one group's
     * value does not change the others.
     */
    public static final int dimenLowerF = 70;

    public static final int dimenLowerG = 41;
    public static final int dimenLowerH = 270;
    public static final int dimenLowerI = 70;

    public static final int dimenLowerJ = 159;
    public static final int dimenLowerK = 26;
    public static final int dimenLowerL = 70;

    public static final int dimenLowerM = 93;
    public static final int dimenLowerN = 206;
    public static final int dimenLowerO = 70;

    public static final int dimenLowerP = 93;
    public static final int dimenLowerQ = 301;
    public static final int dimenLowerR = 70;

    public static final int dimenLowerS = 93;
    public static final int dimenLowerT = 390;
    public static final int dimenLowerU = 70;

    public static final int dimenLowerV = 93;
    public static final int dimenLowerW = 531;
    public static final int dimenLowerX = 188;

    public static final int dimenLowerY = 140;
    public static final int dimenLowerZ = 630;

}
