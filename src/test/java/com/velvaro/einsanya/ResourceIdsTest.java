/*
 * Checks that each static int field of the hand-written R$<type> classes, in two packages, equals
 * the field of the same name in the generated R. Each hand-written class is loaded by name, and
 * its generated counterpart is read reflectively. Only names present on both sides are compared,
 * and a counter makes sure at least one comparison happens.
 */
package com.velvaro.einsanya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;

/** The ids aapt gives the resources are the ones the hand-written R$<type> classes hold. */
public class ResourceIdsTest {
    private static final String[] TYPES = {"anim", "attr", "color", "drawable", "id", "layout", "mipmap", "string", "style", "xml"};

    @Test
    public void handWrittenIdsEqualTheGeneratedOnes() throws Exception {
        // Skipped classes and fields count nothing, so if everything is skipped the final
        // assertion fails instead of passing silently.
        int defined = 0;
        for (String pkg : new String[] {"com.velvaro.einsanya", "com.ixteren.wang.srecyclerview"}) {
            for (String type : TYPES) {
                Class<?> handWritten;
                Object generated;
                try {
                    handWritten = Class.forName(pkg + ".R$" + type);
                    // The generated side is the object held in R's static field named after the
                    // type, and its public fields are read on that instance.
                    generated = R.class.getField(type).get(null);
                } catch (ClassNotFoundException | NoSuchFieldException none) {
                    continue;
                }
                for (Field f : handWritten.getDeclaredFields()) {
                    // Only static int fields are compared, so arrays such as int[] are passed
                    // over.
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    Field g;
                    try {
                        g = generated.getClass().getField(f.getName());
                    } catch (NoSuchFieldException notDefined) {
                        // A hand-written id with no generated counterpart is skipped, not failed.
                        continue;
                    }
                    assertEquals(pkg + ".R$" + type + "." + f.getName(), f.getInt(null), g.getInt(generated));
                    defined++;
                }
            }
        }
        assertTrue("no resource defined", defined > 0);
        // One pair is also read without reflection, the way app code reads it.
        assertEquals(R$string.app_name, R.string.app_name);
    }
}
