package ro.fenravel.erpclient.model
