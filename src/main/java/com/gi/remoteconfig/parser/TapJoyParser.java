package com.gi.remoteconfig.parser;

import org.json.JSONObject;

public class TapJoyParser
{
    // INSTANCE
    private static TapJoyParser tapJoyParser;

    // DATA
    JSONObject objectData;

    // FUNCTIONS INSTANCE
    public static TapJoyParser shareTapJoyParser ()
    {
        // Si no existe la instancia, la crea
        if (TapJoyParser.tapJoyParser == null)
        {
            // Crea la instancia
            TapJoyParser.tapJoyParser = new TapJoyParser ();
        }

        // Devuelve la instancia
        return TapJoyParser.tapJoyParser;
    }

    // Guarda la info de TapJoy
    public void loadTapJoyParser (JSONObject objectData)
    {
        this.objectData = objectData;
    }
}
