#!/bin/sh
# Puts the AARs' classes into target/classes, then links src/main/res with the AARs' resources
# through aapt2, keeping the ids of the project's own R.java.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/res $T/r
mkdir -p $T/classes $T/res $T/r
packages=
overlays=
for aar in $T/aar/*.aar; do
  dir=$T/res/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d $T/classes
  fi
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    overlays="$overlays -R $dir.zip"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done
# kotlinc reads the libraries' META-INF/*.kotlin_module; a manifest is of no use in target/classes.
rm -f $T/classes/META-INF/MANIFEST.MF

awk '/static final class/ { type = $5 }
     /static int/ { sub(";", "", $6); print "ro.fenravel.erpclient:" type "/" $4 " = " $6 }' \
  src/main/java/ro/fenravel/erpclient/R.java > $T/stable-ids.txt

aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -o $T/app.ap_ -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --stable-ids $T/stable-ids.txt --non-final-ids \
  --auto-add-overlay --java $T/r --extra-packages "${packages#:}" $overlays $T/res/app.zip
# The project's own R.java stands; aapt2 gave the same ids to the resources it names.
rm -f $T/r/ro/fenravel/erpclient/R.java
