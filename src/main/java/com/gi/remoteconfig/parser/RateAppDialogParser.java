package com.gi.remoteconfig.parser;

import org.json.JSONObject;

public class RateAppDialogParser
{
    // INSTANCE
    private static RateAppDialogParser rateAppDialogParser;

    // DATA
    JSONObject objectData;

    // FUNCTIONS INSTANCE
    public static RateAppDialogParser shareRateAppDialogParser ()
    {
        // Si no existe la instancia, la crea
        if (RateAppDialogParser.rateAppDialogParser == null)
        {
            // Crea la instancia
            RateAppDialogParser.rateAppDialogParser = new RateAppDialogParser ();
        }

        // Devuelve la instancia
        return RateAppDialogParser.rateAppDialogParser;
    }

    // Guarda la info de la ventana de rateAppDialog
    public void loadRateAppDialogParser (JSONObject objectData)
    {
        this.objectData = objectData;
    }
}
