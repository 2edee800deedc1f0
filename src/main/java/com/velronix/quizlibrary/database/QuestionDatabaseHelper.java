package com.velronix.quizlibrary.database;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.velronix.quizlibrary.QuizUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class QuestionDatabaseHelper extends SQLiteOpenHelper
{

	final QuestionProvider provider;
	
	private SQLiteDatabase database;
	
	private final Context context;
	
	private boolean needsCopy;

	public QuestionDatabaseHelper(QuestionProvider provider, Context context, int versionCode)
	{
		// The same name is used for the asset and for the file under databases. A change in
		// versionCode triggers onUpgrade and a fresh copy.
		super(context, "test.db", null, versionCode);
		this.provider = provider;
		this.context = context;
		
		//open and close a read-only handle once so that onCreate/onUpgrade can flag a fresh copy
		SQLiteDatabase db = null;
		try
		{
			db = getReadableDatabase();
			if (db != null){
				db.close();
			}
		}
		catch(SQLiteException ex)
		{
		}
		finally{
			if(db != null && db.isOpen())
				db.close();	
		}
				
	}
	
	private void setUserVersion(int version) throws NameNotFoundException{
				
		SQLiteDatabase db = null;		
		
		try
		{
			// Stamps the copied file with the app's version code, so the next constructor does not
			// see an older version and copy again. Failures are ignored.
			db = SQLiteDatabase.openDatabase(getDatabasePath(), null,  SQLiteDatabase.OPEN_READWRITE);			
			String query = "PRAGMA user_version = " + version;
			db.execSQL(query);
		}
		catch(SQLiteException ex)
		{
		}
		finally{
			if(db != null && db.isOpen())
				db.close();	
		}		
		
	}
	
	private SQLiteDatabase openDatabase(){
		
		SQLiteDatabase db = null;
		try {
			// Read-only. Returns null if the package lookup fails.
			db = SQLiteDatabase.openDatabase(getDatabasePath(), null, SQLiteDatabase.OPEN_READONLY);
		} catch (NameNotFoundException e) {
			QuizUtils.logError("Could not get package name");
		}
		return db;
	}
 
	private String getDataDir() throws NameNotFoundException{
		PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		return pkgInfo.applicationInfo.dataDir; 
	}
	
	/**
	 * Overwrites the database file with the asset in 1 KB chunks. If the path lookup fails, it
	 * writes to the relative name "test.db".
	 */
	private void copyFromAssets() throws IOException{
				
		InputStream myInput = context.getAssets().open("test.db");

		// Path to the just created empty db
		String outFileName = "test.db";
		
		try
		{
			outFileName = getDatabasePath();
		}
		catch(NameNotFoundException nfe)
		{
			nfe.printStackTrace();
		}
		
		//Open the empty db as the output stream
		OutputStream myOutput = new FileOutputStream(outFileName);

		//transfer bytes from the input file to the output file
		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		//Close the streams
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}
	
	private String getDatabasePath() throws NameNotFoundException{
		return getDataDir() + "/databases/" + getDatabaseName();		
	}
	
	//opens database, copying it from assets first if needed
	public void open() throws IOException, NameNotFoundException{

		//copy database from assets to android file system
		if(needsCopy){
				// The order matters: copy, then stamp the version, then clear the flag. A later
				// open() then opens the existing file without copying.
				copyFromAssets();
				setUserVersion(QuestionProvider.getVersionCode(this.context));
				needsCopy = false;
		}
		
		// Opens the file directly rather than through the helper. close() must release this
		// handle.
		database = openDatabase();
	
	}

	public SQLiteDatabase getDatabase(){
		return this.database;
	}
	//close database
	@Override
	public synchronized void close() {
		//close database
		if(database != null && database.isOpen())
			database.close();
		// Closes the helper's own handle after closing the directly opened one.
		super.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		needsCopy = true;		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		QuizUtils.logDebug("===onUpgrade");
		needsCopy = true;		
	}

}
