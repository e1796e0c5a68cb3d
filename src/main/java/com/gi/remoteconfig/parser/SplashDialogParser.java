package com.gi.remoteconfig.parser;

import org.json.JSONObject;

public class SplashDialogParser
{
    // INSTANCE
    private static SplashDialogParser splashDialogParser;

    // DATA
    JSONObject objectData;

    // FUNCTIONS INSTANCE
    public static SplashDialogParser shareSplashDialogParser ()
    {
        // Si no existe la instancia, la crea
        if (SplashDialogParser.splashDialogParser == null)
        {
            // Crea la instancia
            SplashDialogParser.splashDialogParser = new SplashDialogParser ();
        }

        // Devuelve la instancia
        return SplashDialogParser.splashDialogParser;
    }

    // Guarda la info de la ventana de desbloqueo
    public void loadSplashDialogParser (JSONObject objectData)
    {
        this.objectData = objectData;
    }
}
