#!/bin/sh
# Unzips each copied .aar into a folder of its name (classes.jar, res/, AndroidManifest.xml).
# aapt 1 does not know the <id name="x"/> tag of newer libraries: it is rewritten to <item type="id"/>.
set -e
cd "$1"
for aar in *.aar; do
  name=${aar%.aar}
  if [ -f "$name/.done" ] && [ ! "$aar" -nt "$name/.done" ]; then continue; fi
  rm -rf "$name"
  mkdir "$name"
  (cd "$name" && jar xf ../"$aar")
  if [ -f "$name/res/values/values.xml" ]; then
    sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$name/res/values/values.xml"
  fi
  touch "$name/.done"
done
