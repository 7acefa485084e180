#!/usr/bin/env bash
# Runs Debian's aapt on the app's resources and the unpacked aars: writes the resource apk that
# Robolectric loads and the libraries' R classes, then puts the aars' classes in the output folders.
# The committed R.java keeps its numbers through res/values/public.xml, so aapt's copy is dropped.
set -euo pipefail
target=$1
aars=$target/aars
gen=$target/generated-sources/r

for aar in "$aars"/*.aar "$target"/test-aars/*.aar; do rm -rf "${aar%.aar}"; unzip -qo "$aar" -d "${aar%.aar}"; done

# aapt 10 reads <item type="id" name="x"/> but not <id name="x"/>.
sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$aars"/*/res/values/values.xml 2>/dev/null || true

res=() packages=()
for aar in "$aars"/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml")")
done
mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$gen/com/veldano/autofocus/R.java"

for jar in "$aars"/*/classes.jar; do unzip -qo "$jar" -d "$target/classes"; done
for jar in "$target"/test-aars/*/classes.jar; do unzip -qo "$jar" -d "$target/test-aar-classes"; done

# The licence server's stand-in (stubs/) serves this certificate; the tests' JVM trusts it.
[ -f "$target/shop.p12" ] || keytool -genkeypair -alias shop -keyalg RSA -keysize 2048 -validity 3650 \
  -dname CN=shop.example -ext SAN=dns:shop.example -storetype PKCS12 \
  -keystore "$target/shop.p12" -storepass changeit -keypass changeit
