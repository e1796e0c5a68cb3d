package com.gi.remoteconfig.parser;

import org.json.JSONObject;

public class MoreAppsParser
{
    // INSTANCE
    private static MoreAppsParser moreAppsParser;

    // DATA
    JSONObject objectData;

    // FUNCTIONS INSTANCE
    public static MoreAppsParser shareMoreAppsParser ()
    {
        // Si no existe la instancia, la crea
        if (MoreAppsParser.moreAppsParser == null)
        {
            // Crea la instancia
            MoreAppsParser.moreAppsParser = new MoreAppsParser ();
        }

        // Devuelve la instancia
        return MoreAppsParser.moreAppsParser;
    }

    // Guarda la info de los otros juegos
    public void loadMoreAppsParser (JSONObject objectData)
    {
        this.objectData = objectData;
    }
}
