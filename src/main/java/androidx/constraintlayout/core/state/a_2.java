package androidx.constraintlayout.core.state;

/**
 * R8-merged lambda class of the app: a_2(14) is the listener BfSvrImplementation hands an
 * acknowledge call, a_2(15) the one it hands a consume call. Neither answer needs handling: a
 * purchase left unacknowledged or unconsumed is verified again by the restore pass
 * (BfSvrImplementation.decodeMacroBlock).
 */
public final class a_2 {
    public a_2(int id) {
    }
}
