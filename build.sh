#!/bin/bash
# Builds the app with Capacitor, then runs its Robolectric test.
set -e
B=build C=node_modules/@capacitor/android/capacitor/src/main
npm ci
mvn -q dependency:copy -Dartifact=org.apache.ivy:ivy:2.5.2 -DoutputDirectory=$B
java -jar $B/ivy-2.5.2.jar -ivy ivy.xml -retrieve "$B/lib/[artifact]-[revision].[ext]" -types jar aar bundle >/dev/null
S="-S $C/res" P=
for a in $B/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -d $d/res ] && S="$S -S $d/res" P="$P:$(grep -oP 'package="\K[^"]+' $d/AndroidManifest.xml)"
done
sed -i 's/<id /<item type="id" /' $B/lib/*/res/values/values.xml
mkdir -p $B/gen $B/assets
cp -r $C/assets/. src/main/assets/. $B/assets
aapt package -fm --auto-add-overlay -M src/main/AndroidManifest.xml $S -A $B/assets -I $B/lib/android-all-*.jar \
  -J $B/gen --custom-package com.getcapacitor.android --extra-packages ${P#:} -F $B/res.apk
CP=$(ls $B/lib/*.jar $B/lib/*/classes.jar | tr '\n' :)
javac -d $B/classes -cp $CP $(find src $C/java $B/gen -name '*.java')
java -cp $B/classes:src/test/resources:$CP org.junit.runner.JUnitCore xyz.zenrira.app.MainActivityTest
