#!/usr/bin/env bash
# Build step (run by Maven at generate-sources): puts the unpacked AARs' classes in target/classes,
# mends their res for Debian's aapt 1, and links the app's and the libraries' resources into
# target/resources.ap_, writing R.java for the app and every library package.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/r
mkdir -p target/classes "$gen"
res=()
pkgs=()
for a in target/aar/*.aar; do
  d="${a%.aar}"
  [ -f "$d/AndroidManifest.xml" ] || unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F target/resources.ap_
