package com.gi.remoteconfig.parser;

import org.json.JSONObject;

public class FlurryParser
{
    // INSTANCE
    private static FlurryParser flurryParser;

    // DATA
    JSONObject objectData;

    // FUNCTIONS INSTANCE
    public static FlurryParser shareFlurryParser ()
    {
        // Si no existe la instancia, la crea
        if (FlurryParser.flurryParser == null)
        {
            // Crea la instancia
            FlurryParser.flurryParser = new FlurryParser ();
        }

        // Devuelve la instancia
        return FlurryParser.flurryParser;
    }

    // Guarda la info de Flurry
    public void loadFlurryParser (JSONObject objectData)
    {
        this.objectData = objectData;
    }
}
